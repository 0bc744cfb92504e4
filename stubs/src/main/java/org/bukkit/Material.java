// Stand-in of the Bukkit server API, not the real one: the item types the plugin names.
package org.bukkit;

public enum Material {
    DIAMOND, GOLD_INGOT, IRON_INGOT
}
