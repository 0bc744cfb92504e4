/*
 * An empty command class with no members.
 */
package io.github.pelrivan.command;

public class AllCMD {
}
