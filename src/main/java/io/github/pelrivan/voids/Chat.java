package io.github.pelrivan.voids;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat {

    public static void sendChat(String message) {
        for(Player pl : Bukkit.getOnlinePlayers()) {
            pl.sendMessage(Prefix.prefix() + ChatColor.translateAlternateColorCodes('&', message));
        }
    }
    /**
     * Same format as sendChat, but for one player or the console: the prefix followed by the
     * message with '&' codes translated.
     */
    public static void sendChatToPlayer(CommandSender pl, String message) {
        pl.sendMessage(Prefix.prefix() + ChatColor.translateAlternateColorCodes('&', message));
    }
}
