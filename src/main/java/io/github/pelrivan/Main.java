/*
 * Plugin entry point. On enable it makes sure the config file exists, loads it into Config, starts
 * metrics and registers the join listener; on disable it saves Config back. The /shout command
 * broadcasts a chat, action-bar or title message through the voids helpers, prints info, help or a
 * color-code link, or saves the config. Player and non-player senders go through two copies of the
 * same subcommand chain, so a change to one subcommand must be made in both copies.
 */
package io.github.pelrivan;

import io.github.pelrivan.metrics.Metrics;
import io.github.pelrivan.voids.Actionbar;
import io.github.pelrivan.voids.Chat;
import io.github.pelrivan.voids.Title;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Shared logger; Config also writes its save results here.
     */
    public static final Logger log = Logger.getLogger("Minecraft");

    @Override
    public void onEnable() {

        log.log(Level.INFO, "[ShoutAlert] If you found a bug report it on the post :-)");
        // Writing the defaults first means load() reads them back, instead of getting false for
        // every switch of a missing file.
        if (!Config.configFile.exists()) {
            Config.save();
        }
        Config.load();

        // A metrics failure is logged and enabling continues, so the join listener below is still
        // registered.
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
            log.log(Level.SEVERE, "An error ocurred on metrics: {0}", e.getMessage());
            log.log(Level.SEVERE, "Try reloading the server or restarting the plugin");
        }
        // Registered after Config.load, so the first join event already sees the loaded settings.
        getServer().getPluginManager().registerEvents(new Events(this), this);
    }
    @Override
    public void onDisable() {
        log.log(Level.INFO, "[ShoutAlert] If you found a bug reported on the post :-)");
        // Writes the in-memory settings over the file; apart from /shout save, this is the only
        // point where they are persisted.
        Config.save();
    }
    /**
     * Returns true on every path, so Bukkit never prints the usage text. An unrecognized
     * subcommand does nothing.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only player senders reach the command-name check. The else branch handles the console
        // and other senders.
        if (sender instanceof Player) {
            if (cmd.getName().equalsIgnoreCase("shout")) {
                // Checking for no arguments first means that args[0] in the branches below always
                // exists.
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "-----[" + ChatColor.BLUE + "Shout Alert" + ChatColor.RED + "]-----");
                    sender.sendMessage(ChatColor.GREEN + "Version: " + ChatColor.DARK_GREEN + "1.3.0");
                    sender.sendMessage(ChatColor.GREEN + "Author: " + ChatColor.DARK_GREEN + "Plugin Author");
                    sender.sendMessage(ChatColor.GREEN + "Plugin Page: " + ChatColor.DARK_GREEN + "http://plugin-page.example/shoutalert/");
                    sender.sendMessage(ChatColor.GREEN + "To view the commands use:");
                    sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "/shout help");
                    sender.sendMessage(ChatColor.RED + "-----------------------");
                } else if (args[0].equalsIgnoreCase("help")) {
                    sender.sendMessage(ChatColor.RED + "-----[" + ChatColor.BLUE + "Shout Alert" + ChatColor.RED + "]-----");
                    sender.sendMessage(ChatColor.GREEN + "To send a Title message:");
                    sender.sendMessage(ChatColor.DARK_GREEN + "/shout title [fadeIn] [stay] [fadeOut] [Message]");
                    sender.sendMessage(ChatColor.GREEN + "To send an Action Bar message:");
                    sender.sendMessage(ChatColor.DARK_GREEN + "/shout actionbar [message]");
                    sender.sendMessage(ChatColor.GREEN + "To send a Chat message:");
                    sender.sendMessage(ChatColor.DARK_GREEN + "/shout chat [message]");
                    sender.sendMessage(ChatColor.GREEN + "View colors codes");
                    sender.sendMessage(ChatColor.DARK_GREEN + "/shout colors");
                    sender.sendMessage(ChatColor.GREEN + "Save config!");
                    sender.sendMessage(ChatColor.DARK_GREEN + "/shout save");
                    sender.sendMessage(ChatColor.RED + "-------------------------");
                } else if (args[0].equalsIgnoreCase("chat")) {
                    // Operators pass even without the node. Anyone else lacking ShoutAlert.Chat
                    // gets the configured noPermission text, with its & codes turned into colors.
                    if (sender.hasPermission("ShoutAlert.Chat") || sender.isOp()) {
                        if (args.length > 1) {
                            String msg = "";
                            // Joins the words after "chat" and puts a space after each. "/shout
                            // chat hi all" gives "hi all ", which is sent as " hi all " with the
                            // added leading space.
                            for (int i = 1; i < args.length; i++) {
                                msg = msg + args[i] + " ";
                            }
                            Chat.sendChat(" " + msg);
                        } else {
                            sender.sendMessage(ChatColor.RED + "You need to write a message");
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
                    }
                } else if (args[0].equalsIgnoreCase("actionbar")) {
                    if (sender.hasPermission("ShoutAlert.Actionbar") || sender.isOp()) {
                        if (args.length > 1) {
                            String msg = "";
                            for (int i = 1; i < args.length; i++) {
                                msg = msg + args[i] + " ";
                            }
                            // Built the same way as the chat text but with no leading space:
                            // "/shout actionbar hi all" sends "hi all ".
                            Actionbar.sendActionbar(msg);
                        } else {
                            sender.sendMessage(ChatColor.RED + "You need to write a message");
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
                    }
                } else if (args[0].equalsIgnoreCase("title")) {
                    if (sender.hasPermission("ShoutAlert.Title") || sender.isOp()) {
                        // Needs six arguments: "title", three integers, the title word and the
                        // subtitle word. Anything after the sixth is ignored. Non-numeric times
                        // get the usage line too.
                        if (6 <= args.length) {
                            int fadeIn, stay, fadeOut;
                            try {
                                // If any of the three values fails to parse, none of them is used
                                // and the usage line is shown. Negative numbers parse and are
                                // passed on as they are.
                                fadeIn = Integer.parseInt(args[1]);
                                stay = Integer.parseInt(args[2]);
                                fadeOut = Integer.parseInt(args[3]);
                            } catch (NumberFormatException e) {
                                sender.sendMessage(ChatColor.RED + "Usage: /shout title [fadeIn] [Stay] [fadeOut] [Title] [Subtitle]");
                                return true;
                            }
                            // Each match becomes a space, so with the default "%e", "Big%eNews"
                            // shows as "Big News". replaceAll reads spaceText as a regex, so a
                            // configured value containing regex characters matches by regex rules.
                            String title = args[4].replaceAll(Config.spaceText, " ");
                            String subtitle = args[5].replaceAll(Config.spaceText, " ");
                            // Example: "/shout title 10 70 20 Hi%ethere Welcome" sends the title
                            // "Hi there" and the subtitle "Welcome" with the times 10, 70 and 20.
                            Title.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
                        } else {
                            sender.sendMessage(ChatColor.RED + "Usage: /shout title [fadeIn] [Stay] [fadeOut] [Title] [Subtitle]");
                            return true;
                        }

                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
                    }

                } else if (args[0].equalsIgnoreCase("colors")) {
                    // The colors and save subcommands run for any player, with no permission
                    // check.
                    sender.sendMessage(ChatColor.RED + "-----[" + ChatColor.BLUE + "Shout Alert" + ChatColor.RED + "]-----");
                    sender.sendMessage(ChatColor.GOLD + "Click: http://bit.ly/colorcodesMC");
                    sender.sendMessage(ChatColor.RED + "-----------------------");
                    
                } else if (args[0].equalsIgnoreCase("save")) {
                    // Writes the current in-memory values; the file is not read again first.
                    Config.save();
                    sender.sendMessage(ChatColor.GREEN + "Config Saved!");
                }
            }
        } else {
            // The same subcommand chain as the player branch, but the command name is not checked
            // here, so it runs for any command routed to this plugin.
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "-----[" + ChatColor.BLUE + "Shout Alert" + ChatColor.RED + "]-----");
                sender.sendMessage(ChatColor.GREEN + "Version: " + ChatColor.DARK_GREEN + "1.3.0");
                sender.sendMessage(ChatColor.GREEN + "Author: " + ChatColor.DARK_GREEN + "Plugin Author");
                sender.sendMessage(ChatColor.GREEN + "Plugin Page: " + ChatColor.DARK_GREEN + "http://plugin-page.example/shoutalert/");
                sender.sendMessage(ChatColor.GREEN + "To view the command use:");
                sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.UNDERLINE + "/shout help");
                sender.sendMessage(ChatColor.RED + "-----------------------");
            } else if (args[0].equalsIgnoreCase("help")) {
                sender.sendMessage(ChatColor.RED + "-----[" + ChatColor.BLUE + "Shout Alert" + ChatColor.RED + "]-----");
                sender.sendMessage(ChatColor.GREEN + "To send a Title message:");
                sender.sendMessage(ChatColor.DARK_GREEN + "/shout title [fadeIn] [stay] [fadeOut] [Message]");
                sender.sendMessage(ChatColor.GREEN + "To send an Action Bar message:");
                sender.sendMessage(ChatColor.DARK_GREEN + "/shout actionbar [message]");
                sender.sendMessage(ChatColor.GREEN + "To send a Chat message:");
                sender.sendMessage(ChatColor.DARK_GREEN + "/shout chat [message]");
                sender.sendMessage(ChatColor.GREEN + "View colors codes");
                sender.sendMessage(ChatColor.DARK_GREEN + "/shout colors");
                sender.sendMessage(ChatColor.GREEN + "Save config!");
                sender.sendMessage(ChatColor.DARK_GREEN + "/shout save");
                sender.sendMessage(ChatColor.RED + "-------------------------");
            } else if (args[0].equalsIgnoreCase("chat")) {
                if (sender.hasPermission("ShoutAlert.Chat") || sender.isOp()) {
                    if (args.length > 1) {
                        String msg = "";
                        for (int i = 1; i < args.length; i++) {
                            msg = msg + args[i] + " ";
                        }
                        // Same text building as the player chat path, including the extra leading
                        // space.
                        Chat.sendChat(" " + msg);
                    } else {
                        sender.sendMessage(ChatColor.RED + "You need to write a message");
                        return true;
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
                }
            } else if (args[0].equalsIgnoreCase("actionbar")) {
                if (sender.hasPermission("ShoutAlert.Actionbar") || sender.isOp()) {
                    if (args.length > 1) {
                        String msg = "";
                        for (int i = 1; i < args.length; i++) {
                            msg = msg + args[i] + " ";
                        }
                        Actionbar.sendActionbar(msg);
                    } else {
                        sender.sendMessage(ChatColor.RED + "You need to write a message");
                        return true;
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
                }
            } else if (args[0].equalsIgnoreCase("title")) {
                if (sender.hasPermission("ShoutAlert.Title") || sender.isOp()) {
                    // The same six-argument rule and parse handling as the player title path.
                    if (6 <= args.length) {
                        int fadeIn, stay, fadeOut;
                        try {
                            fadeIn = Integer.parseInt(args[1]);
                            stay = Integer.parseInt(args[2]);
                            fadeOut = Integer.parseInt(args[3]);
                        } catch (NumberFormatException e) {
                            sender.sendMessage(ChatColor.RED + "Usage: /shout title [fadeIn] [Stay] [fadeOut] [Title] [Subtitle]");
                            return true;
                        }
                        String title = args[4].replaceAll(Config.spaceText, " ");
                        String subtitle = args[5].replaceAll(Config.spaceText, " ");
                        Title.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
                    } else {
                        sender.sendMessage(ChatColor.RED + "Usage: /shout title [fadeIn] [Stay] [fadeOut] [Title] [Subtitle]");
                        return true;
                    }

                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.noPermission));
                }

            } else if (args[0].equalsIgnoreCase("colors")) {
                sender.sendMessage(ChatColor.RED + "-----[" + ChatColor.BLUE + "Shout Alert" + ChatColor.RED + "]-----");
                sender.sendMessage(ChatColor.GOLD + "Click: http://bit.ly/colorcodesMC");
                sender.sendMessage(ChatColor.RED + "-----------------------");


            } else if (args[0].equalsIgnoreCase("save")) {
                // Same as the player save: the in-memory values overwrite the file.
                Config.save();
                sender.sendMessage(ChatColor.GREEN + "Config Saved!");
            }
        }
        return true;
    }
}
