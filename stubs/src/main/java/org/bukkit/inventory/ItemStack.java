// Stand-in of the Bukkit server API, not the real one: an item, whose meta is handed out as a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        return new ItemMeta() {
            private String displayName;

            @Override
            public void setDisplayName(String name) {
                displayName = name;
            }
        };
    }
}
