/*
 * Sends one piece of content to a player over several channels, chosen by the flags
 * Config.allActionbar, Config.allChat and Config.allTitle. sendAllTitle needs the title flag plus
 * at least one other, and sendAllNoTitle acts only with actionbar and chat on and title off.
 */
package io.github.pelrivan.voids;

import io.github.pelrivan.Config;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class All {

    /**
     * Warns operators and ShoutAlert.admin holders only when exactly one flag is true; with none,
     * two or three set, nothing is sent.
     */
    public static void sendAllError(Player p, String message) {
        if(Config.allActionbar && Config.allChat == false && Config.allTitle == false) {
            if(p.isOp() || p.hasPermission("ShoutAlert.admin")) {
                p.sendMessage(ChatColor.RED + "You need set on true 2 or more all messages");
            }
        } else if(Config.allActionbar == false && Config.allChat && Config.allTitle == false) {
            if(p.isOp() || p.hasPermission("ShoutAlert.admin")) {
                p.sendMessage(ChatColor.RED + "You need set on true 2 or more all messages");
            }
        } else if(Config.allActionbar == false && Config.allChat == false && Config.allTitle) {
            if(p.isOp() || p.hasPermission("ShoutAlert.admin")) {
                p.sendMessage(ChatColor.RED + "You need set on true 2 or more all messages");
            }
        }
    }

    public static void sendAllTitle(Player p, String title, String subtitle, int fadeIn, int fadeStay, int fadeOut) {
        if(Config.allActionbar && Config.allChat && Config.allTitle) {
            // The actionbar gets both parts joined, so "Alert" and "Now" become "Alert - Now",
            // while chat gets them as two lines.
            Actionbar.sendActionbar(p, title + " - " + subtitle);
            Chat.sendChatToPlayer(p, title);
            Chat.sendChatToPlayer(p, subtitle);
            Title.sendTitle(p, title, subtitle, fadeIn, fadeStay, fadeOut);
        } else if(Config.allActionbar && Config.allChat == false && Config.allTitle) {
            Actionbar.sendActionbar(p, title + " - " + subtitle);
            Title.sendTitle(p, title, subtitle, fadeIn, fadeStay, fadeOut);
        } else if(Config.allActionbar == false && Config.allChat && Config.allTitle) {
            Chat.sendChatToPlayer(p, title);
            Chat.sendChatToPlayer(p, subtitle);
            Title.sendTitle(p, title, subtitle, fadeIn, fadeStay, fadeOut);
        }
    }

    public static void sendAllNoTitle(Player p, String message) {
        // With all three flags on, nothing is sent here, since the title flag must be false.
        if(Config.allActionbar && Config.allChat && Config.allTitle == false) {
            Actionbar.sendActionbar(p, message);
            Chat.sendChatToPlayer(p, message);
        }
    }
}
