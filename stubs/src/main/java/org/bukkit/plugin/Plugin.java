// Stand-in of the Bukkit server API, not the real one: what the server knows of a loaded plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {

    File getDataFolder();

    PluginDescriptionFile getDescription();

    Server getServer();
}
