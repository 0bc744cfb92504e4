package io.github.pelrivan.metrics;

import io.github.pelrivan.Main;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Usage report: posts the server's guid, the plugin's name and version, the server version and the
 * number of online players to the url of plugins/PluginMetrics/config.yml, unless it opts out.
 */
public class Metrics {

    /**
     * 15 minutes in ticks of 50 ms.
     */
    private static final long PERIOD = 15 * 60 * 20;

    private final Plugin plugin;
    private final YamlConfiguration config;

    public Metrics(Plugin plugin) throws IOException {
        this.plugin = plugin;
        File configFile = new File(plugin.getDataFolder().getParentFile(), "PluginMetrics/config.yml");
        config = YamlConfiguration.loadConfiguration(configFile);
        if (config.getString("guid") == null) {
            config.set("opt-out", false);
            config.set("guid", UUID.randomUUID().toString());
            config.set("url", "http://plugin-page.example/metrics");
            config.save(configFile);
        }
    }

    /**
     * Posts at once and then every 15 minutes, unless opted out.
     */
    public boolean start() {
        if (config.getBoolean("opt-out")) {
            return false;
        }
        plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, this::post, 0, PERIOD);
        return true;
    }

    /**
     * A failed post is only logged, and the next run tries again.
     */
    private void post() {
        try {
            String data = "guid=" + encode(config.getString("guid"))
                    + "&plugin=" + encode(plugin.getDescription().getName())
                    + "&version=" + encode(plugin.getDescription().getVersion())
                    + "&server=" + encode(plugin.getServer().getVersion())
                    + "&players=" + plugin.getServer().getOnlinePlayers().size();
            HttpURLConnection connection = (HttpURLConnection) new URL(config.getString("url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Main.log.log(Level.FINE, "Metrics could not be sent: {0}", e.getMessage());
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
