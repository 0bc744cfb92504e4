/*
 * Assembles a 27-slot chest inventory and three named items, one each for the title, action-bar
 * and chat messages.
 */
package io.github.pelrivan;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Menu {
	public static void GUI(final Player player){
	// 27 slots is three rows of nine. The null holder means that no block or entity owns the
	// inventory.
	Bukkit.createInventory(null, 27, String.valueOf(ChatColor.GOLD) + "SHOUT ALERT        -     " + "DONATORS MENU");
	ItemStack title = new ItemStack(Material.DIAMOND);
	ItemStack actionbar = new ItemStack(Material.GOLD_INGOT);
	ItemStack chat = new ItemStack(Material.IRON_INGOT);
	ItemMeta titleMeta = title.getItemMeta();
	ItemMeta actionbarMeta = actionbar.getItemMeta();
	ItemMeta chatMeta = chat.getItemMeta();
	titleMeta.setDisplayName(ChatColor.GREEN + "Title and Subtitle message");
	actionbarMeta.setDisplayName(ChatColor.GREEN + "Actionbar message");
	chatMeta.setDisplayName(ChatColor.GREEN + "Chat broadcast message");
	
	}

}
