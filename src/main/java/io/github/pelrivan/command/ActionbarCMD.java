/*
 * Handles the actionbar form of the shout command: after the permission and operator checks, it
 * joins the words after "actionbar" and hands them to Actionbar.sendActionbar. Every path returns
 * true, so Bukkit never shows usage text.
 */
package io.github.pelrivan.command;

import io.github.pelrivan.Config;
import io.github.pelrivan.Main;
import io.github.pelrivan.voids.Actionbar;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ActionbarCMD implements CommandExecutor {
    /**
     * Static, so every instance sees the plugin given to the most recently built one.
     */
    private static Main plugin;
    public ActionbarCMD(Main plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args) {
        if(!(sender.hasPermission("ShoutAlert.ActionBar"))) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
            return true;
        }
        // With Config.defaultOP on, the permission alone is not enough: non-operators get the same
        // refusal.
        if(Config.defaultOP && sender.isOp() == false) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
            return true;
        }


        if(label.equalsIgnoreCase("shout")) {
            if(args.length > 0 && args[0].equalsIgnoreCase("actionbar")) {
                // The words after "actionbar", each followed by a space, go as one line to every
                // online player. Giving no words sends nothing.
                String msg = "";
                for (int i = 1; i < args.length; i++) {
                    msg = msg + args[i] + " ";
                }
                if (args.length > 1) {
                    Actionbar.sendActionbar(msg);
                }
            }
        }
        return true;
    }
}
