/*
 * Handles the title form of the shout command, given "title", fade-in, stay and fade-out timings,
 * then a title and a subtitle. After the permission and Config.defaultOP checks, it parses the
 * timings and shows the title to the sending player.
 */
package io.github.pelrivan.command;

import io.github.pelrivan.Config;
import io.github.pelrivan.voids.Title;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TitleCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args) {
        if(!(sender.hasPermission("ShoutAlert.Title"))) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
            return true;
        }
        if(Config.defaultOP && sender.isOp() == false) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
            return true;
        }
        // Runs before any argument is read, so the reads up to args[5] below cannot go out of
        // range.
        if(args.length < 6) {
            return true;
        }
        if(label.equalsIgnoreCase("shout")) {
            // A title can only be shown to a player, so the console gets nothing.
            if(args[0].equalsIgnoreCase("title") && sender instanceof Player) {
                Player p = (Player) sender;
                // The three timings must be integers; otherwise, as with too few arguments, the
                // command returns without a message.
                int fadeIn, stay, fadeOut;
                try {
                    fadeIn = Integer.parseInt(args[1]);
                    stay = Integer.parseInt(args[2]);
                    fadeOut = Integer.parseInt(args[3]);
                } catch (NumberFormatException e) {
                    return true;
                }
                // Arguments are split on spaces, so "%e" marks a space: "Hello%eWorld" shows as
                // "Hello World". The pattern has no regex metacharacters, so replaceAll matches it
                // literally.
                Title.sendTitle(p, args[4].replaceAll("%e", " "), args[5].replaceAll("%e", " "), fadeIn, stay, fadeOut);
            }
        }

        return true;
    }
}
