/*
 * Static helpers that show a title and subtitle with '&' codes translated, to one player or to
 * each online player, passing fadeIn, stay and fadeOut on unchanged.
 */
package io.github.pelrivan.voids;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Title {

    /**
     * Each online player gets the same values through the one-player overload; a null title or
     * subtitle makes the colour translation throw.
     */
    public static void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        for(Player pl : Bukkit.getOnlinePlayers()) {
            sendTitle(pl, title, subtitle, fadeIn, stay, fadeOut);
        }
    }
    /**
     * Title and subtitle with '&' codes translated, shown to one player with the times in ticks.
     */
    public static void sendTitle(Player pl, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        pl.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle), fadeIn, stay, fadeOut);
    }
    public static void sendTitleToPlayer(Player pl, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendTitle(pl, title, subtitle, fadeIn, stay, fadeOut);
    }
}
