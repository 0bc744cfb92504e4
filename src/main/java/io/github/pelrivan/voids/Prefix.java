/*
 * Colour-translated prefix, read from Config.prefix anew on every call.
 */
package io.github.pelrivan.voids;

import io.github.pelrivan.Config;

import org.bukkit.ChatColor;

public class Prefix {

    public static String prefix() {
        return ChatColor.translateAlternateColorCodes('&', Config.prefix);
    };
}
