/*
 * Static helpers that show a message on the action bar, either of one player or of each online
 * player in turn through the one-player method, after '&' colour codes become section-sign codes.
 */
package io.github.pelrivan.voids;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Actionbar {

    public static void sendActionbar(String message) {
        for(Player pl : Bukkit.getOnlinePlayers()) {
            sendActionbar(pl, message);
        }
    }
    /**
     * The message with '&' codes translated, on one player's action bar.
     */
    public static void sendActionbar(Player pl, String message) {
        pl.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', message)));
    }
    public static void sendActionbarToPlayer(Player pl, String message) {
        sendActionbar(pl, message);
    }
}
