/*
 * Handles the chat form of the shout command: after the permission and Config.defaultOP checks,
 * each word after "chat" goes back to the sender as its own prefixed line.
 */
package io.github.pelrivan.command;

import io.github.pelrivan.Config;
import io.github.pelrivan.voids.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args) {
        if(!(sender.hasPermission("ShoutAlert.Chat"))) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
            return true;
        }
        if(Config.defaultOP && (sender.isOp() == false)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
            return true;
        }
        if(label.equalsIgnoreCase("shout")) {
            if(args.length > 0 && args[0].equalsIgnoreCase("chat")) {
                // Each argument is a separate message, so "shout chat hello there" gives two
                // lines, "hello" and "there", each prefixed.
                for (int i = 1; i < args.length; i++) {
                    Chat.sendChatToPlayer(sender, args[i]);
                }
            }
        }
        return true;
    }
}
