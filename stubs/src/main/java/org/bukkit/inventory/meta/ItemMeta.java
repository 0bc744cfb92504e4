// Stand-in of the Bukkit server API, not the real one.
package org.bukkit.inventory.meta;

public interface ItemMeta {

    void setDisplayName(String name);
}
