/*
 * Holds the plugin's settings in static fields and moves them to and from a YAML file. The fields
 * start with built-in defaults. load overwrites them from the file, and save writes them back
 * under the same dotted keys, so a key renamed in one method must also be renamed in the other.
 * Events and Main read the fields directly, so a changed value is used on its next read with no
 * notification step.
 */
package io.github.pelrivan;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    public static String prefix = "&c[ALERT]&f";
    public static String noPermission = "&cYou don't have permission to use this command";
    public static boolean defaultOP = true;
    /**
     * The title command matches this as a regular expression and turns each match into a space, so
     * one command argument can carry several words.
     */
    public static String spaceText = "%e";
    /**
     * Join Title, Chat and ActionBar messages
     */
    public static boolean joinTitleMsg = false;
    public static boolean joinChatMsg = false;
    public static boolean joinActionBarMsg = false;
    /**
     * All Title, Chat and ActionBar messages, read by voids.All
     */
    public static boolean allTitle = false;
    public static boolean allChat = false;
    public static boolean allActionbar = false;
    public static String joinTitleMsgValue = "&9Welcome! to our Server!";
    public static String joinSubTitleMsgValue = "&6<player>";
    public static String joinChatMsgValue = " Welcome! <player> To our Server!";
    public static String joinActionBarMsgValue = "Welcome! <player> To our Server!";
    /**
     * Three integers joined by slashes, read in the order fade-in, stay, fade-out; the join
     * listener splits it on "/".
     */
    public static String joinTitleMsgTimeValues = "20/30/20";
    /**
     * A relative path, so it resolves against the process working directory rather than against
     * the plugin's data folder.
     */
    public static File configFile = new File("plugins/ShoutAlert/config.yml");

    /**
     * A key missing from the file keeps a String field's current value and gives false for a
     * boolean.
     */
    public static void load() {
        // A missing or unreadable file gives an empty configuration rather than an exception, so
        // the fallbacks below apply to every key.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        prefix = config.getString("prefix", prefix);
        noPermission = config.getString("noPermissionMessage", noPermission);
        spaceText = config.getString("spaceCharacter", spaceText);

        joinTitleMsg = config.getBoolean("joinMessages.on-off.joinTitleMessage");
        joinChatMsg = config.getBoolean("joinMessages.on-off.joinChatMessage");
        joinActionBarMsg = config.getBoolean("joinMessages.on-off.joinActionBarMessage");

        allTitle = config.getBoolean("allMessages.on-off.allTitleMessage");
        allChat = config.getBoolean("allMessages.on-off.allChatMessage");
        allActionbar = config.getBoolean("allMessages.on-off.allActionBarMessage");

        joinTitleMsgValue = config.getString("joinMessages.values.joinTitleMessageValue", joinTitleMsgValue);
        joinSubTitleMsgValue = config.getString("joinMessages.values.joinSubTitleMessageValue", joinSubTitleMsgValue);
        joinTitleMsgTimeValues = config.getString("joinMessages.values.joinTitleTimeMessageValues", joinTitleMsgTimeValues);
        joinChatMsgValue = config.getString("joinMessages.values.joinChatMessageValue", joinChatMsgValue);
        joinActionBarMsgValue = config.getString("joinMessages.values.joinActionBarMessageValue", joinActionBarMsgValue);

    }

    public static void save() {
        // Because it starts from an empty configuration, the file is rewritten with exactly these
        // keys. Any other key a user added is dropped, and edits made to the file while the server
        // runs are replaced by the in-memory values.
        YamlConfiguration config = new YamlConfiguration();
        config.set("prefix", prefix);
        config.set("noPermissionMessage", noPermission);
        config.set("spaceCharacter", spaceText);

        config.set("joinMessages.on-off.joinTitleMessage", joinTitleMsg);
        config.set("joinMessages.on-off.joinChatMessage", joinChatMsg);
        config.set("joinMessages.on-off.joinActionBarMessage", joinActionBarMsg);

        config.set("allMessages.on-off.allTitleMessage", allTitle);
        config.set("allMessages.on-off.allChatMessage", allChat);
        config.set("allMessages.on-off.allActionBarMessage", allActionbar);

        config.set("joinMessages.values.joinTitleMessageValue", joinTitleMsgValue);
        config.set("joinMessages.values.joinChatMessageValue", joinChatMsgValue);
        config.set("joinMessages.values.joinTitleTimeMessageValues", joinTitleMsgTimeValues);
        config.set("joinMessages.values.joinActionBarMessageValue", joinActionBarMsgValue);
        config.set("joinMessages.values.joinSubTitleMessageValue", joinSubTitleMsgValue);

        try {
            // A failed write is only logged; the fields keep their values and the caller is not
            // told.
            config.save(configFile);
            Main.log.log(Level.INFO, "Configuración Cargada");
        } catch (Exception e) {
            Main.log.log(Level.WARNING, "Error loading the configuration");
            Main.log.log(Level.WARNING, "Error: {0}", e.getMessage());
            Main.log.log(Level.INFO, "Try restarting the console and/or reviewing the configuration");
        }
    }
}
