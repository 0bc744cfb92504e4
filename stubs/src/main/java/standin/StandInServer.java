// Stand-in server, not a Minecraft server: it loads the plugin that plugin.yml names, as a server
// does, and takes console lines in place of players. Each message a player or the console
// receives is printed as one line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private final PrintStream out;
    private final Map<String, Person> players = new LinkedHashMap<>();
    private final Set<Person> online = new LinkedHashSet<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Sender console = new Sender("console");
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(1, task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
    private PluginDescriptionFile description;
    private JavaPlugin plugin;

    /**
     * Reads console lines from standard input until "stop" or its end.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
        }
        server.disable();
    }

    public StandInServer(PrintStream out) {
        this.out = out;
        console.op = true;
        Bukkit.setServer(this);
    }

    /**
     * Creates the main class of plugin.yml, with plugins/NAME as its data folder, and enables it.
     */
    public JavaPlugin enable() throws ReflectiveOperationException {
        description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File("plugins", description.getName()));
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        plugin.onDisable();
        timer.shutdownNow();
    }

    /**
     * Runs one console line: join NAME, op NAME, perm NAME NODE, NAME /CMD ARGS, or CMD ARGS for
     * the console. Returns false for stop.
     */
    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("stop")) {
            return false;
        } else if (words[0].equals("join")) {
            Person person = person(words[1]);
            online.add(person);
            call(new PlayerJoinEvent(person));
        } else if (words[0].equals("op")) {
            person(words[1]).op = true;
        } else if (words[0].equals("perm")) {
            person(words[1]).permissions.add(words[2].toLowerCase());
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatch(person(words[0]), Arrays.copyOfRange(words, 1, words.length));
        } else {
            dispatch(console, words);
        }
        return true;
    }

    public Player player(String name) {
        return person(name);
    }

    public CommandSender console() {
        return console;
    }

    private Person person(String name) {
        Person person = players.get(name);
        if (person == null) {
            person = new Person(name);
            players.put(name, person);
        }
        return person;
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        // Only command names declared in plugin.yml are matched. Aliases that plugin.yml lists are
        // not, unlike Bukkit, which also runs a plugin command by any of its aliases.
        if (!description.getCommands().containsKey(label.toLowerCase())) {
            sender.sendMessage("Unknown command");
            return;
        }
        Command command = new Command(label.toLowerCase()) {
        };
        try {
            plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    /**
     * Handlers run in listener registration order, then in reflection method order. The
     * EventHandler priority and ignoreCancelled settings are ignored, unlike Bukkit, which orders
     * handlers by priority and can skip cancelled events.
     */
    private void call(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public String getVersion() {
        return "stand-in server";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(online);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        // The plugin argument is ignored, and the returned task has no way to stop the timer,
        // unlike Bukkit, whose BukkitTask can be cancelled.
        timer.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return new BukkitTask() {
        };
    }

    private class Sender implements CommandSender {

        final String name;
        final Set<String> permissions = new HashSet<>();
        boolean op;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            out.println(name + " <- chat: " + message);
        }

        /**
         * A node that was granted, or else operator status, as for a node plugin.yml does not declare.
         */
        @Override
        public boolean hasPermission(String node) {
            // A node that was not granted falls back to operator status even when plugin.yml
            // declares it with another default. Bukkit instead applies the declared default, such
            // as true or false, for such a node.
            return permissions.contains(node.toLowerCase()) || op;
        }

        @Override
        public boolean isOp() {
            return op;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private class Person extends Sender implements Player {

        Person(String name) {
            super(name);
        }

        @Override
        public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
            out.println(name + " <- title: " + title + " | " + subtitle + " (" + fadeIn + "/" + stay + "/" + fadeOut + ")");
        }

        @Override
        public Spigot spigot() {
            return new Spigot() {
                @Override
                public void sendMessage(ChatMessageType position, BaseComponent... components) {
                    out.println(name + " <- " + position.name().toLowerCase().replace("_", "") + ": "
                            + BaseComponent.toLegacyText(components));
                }
            };
        }
    }
}
