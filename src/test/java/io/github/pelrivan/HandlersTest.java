/*
 * Calls ChatCMD, TitleCMD and ActionbarCMD directly through onCommand, as a server calls an
 * executor, and checks the lines received; PetRemoveTask is run once by hand. Before each test
 * plugins/ is emptied and a freshly enabled server has Alex and Sam online, both holding the three
 * ShoutAlert nodes and only Alex an operator. The cases show that Sam is refused even with these
 * nodes, that ChatCMD and TitleCMD send only to the sender, and that ActionbarCMD reaches every
 * player.
 */
package io.github.pelrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.github.pelrivan.command.ActionbarCMD;
import io.github.pelrivan.command.ChatCMD;
import io.github.pelrivan.command.TitleCMD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/**
 * The command handlers called as a server calls an executor, and PetRemoveTask.
 */
public class HandlersTest {

    /**
     * An anonymous subclass is needed because Command is abstract; the handlers get it only as the
     * command argument.
     */
    private final Command shout = new Command("shout") {
    };
    private ServerRun run;

    /**
     * Alex holds the permission nodes and is an operator; Sam holds them only.
     */
    @Before
    public void start() throws Exception {
        ServerRun.clean();
        run = new ServerRun().start("join Alex", "join Sam", "op Alex");
        for (String node : Arrays.asList("ShoutAlert.Chat", "ShoutAlert.Title", "ShoutAlert.ActionBar")) {
            run.run("perm Alex " + node, "perm Sam " + node);
        }
    }

    /**
     * Looks the sender up by name among the server's players.
     */
    private List<String> call(CommandExecutor executor, String name, String... args) {
        return call(executor, run.server.player(name), args);
    }

    /**
     * received() returns every line since the server started, not just this call's, so later calls
     * in one test also see the earlier lines.
     */
    private List<String> call(CommandExecutor executor, CommandSender sender, String... args) {
        executor.onCommand(sender, shout, "shout", args);
        return run.received();
    }

    @Test
    public void chatCMDSendsEachWordAsALineToTheSenderAlone() {
        // args[0] is the subcommand word; each later word becomes its own prefixed line, first a,
        // then b.
        List<String> received = call(new ChatCMD(), "Alex", "chat", "a", "b");
        assertTrue(received.containsAll(Arrays.asList("Alex <- chat: §c[ALERT]§fa", "Alex <- chat: §c[ALERT]§fb")));
        assertFalse(received.contains("Sam <- chat: §c[ALERT]§fa"));
        assertTrue(call(new ChatCMD(), "Sam", "chat", "a").contains("Sam <- chat: §cYou don't have permission to use this command"));
    }

    @Test
    public void titleCMDSendsTheTitleToTheSenderWithSixArguments() {
        // Six arguments: the subcommand, fadeIn 10, stay 40, fadeOut 10, title and subtitle; %e in
        // the title becomes a space, so Hi%eyou shows as Hi you.
        List<String> received = call(new TitleCMD(), "Alex", "title", "10", "40", "10", "Hi%eyou", "Sub");
        assertTrue(received.contains("Alex <- title: Hi you | Sub (10/40/10)"));
        assertFalse(received.contains("Sam <- title: Hi you | Sub (10/40/10)"));
        // Five arguments are too few, so no line anywhere contains Short.
        assertFalse(call(new TitleCMD(), "Alex", "title", "1", "1", "1", "Short").toString().contains("Short"));
        assertTrue(call(new TitleCMD(), "Sam", "title").contains("Sam <- chat: §cYou don't have permission to use this command"));
    }

    @Test
    public void actionbarCMDSendsTheWordsAsOneLineToEveryPlayer() {
        List<String> received = call(new ActionbarCMD(run.plugin), "Alex", "actionbar", "look", "up");
        // Each word is followed by a space, so "look up" arrives as "look up " with a trailing
        // space, on both players' bars.
        assertTrue(received.containsAll(Arrays.asList("Alex <- actionbar: §flook up ", "Sam <- actionbar: §flook up ")));
        assertFalse(received.contains("Sam <- actionbar: §fup"));
        // The console may send as well, and its line still reaches the players.
        assertTrue(call(new ActionbarCMD(run.plugin), run.server.console(), "actionbar", "hi").contains("Sam <- actionbar: §fhi "));
        assertTrue(call(new ActionbarCMD(run.plugin), "Sam", "actionbar", "x").contains("Sam <- chat: §cYou don't have permission to use this command"));
    }

    @Test
    public void petRemoveTaskRemovesThePlayerFromTheList() {
        Player alex = run.server.player("Alex");
        ArrayList<String> pets = new ArrayList<>(Arrays.asList("Sam", "Alex"));
        // run() is called at once rather than scheduled, and removes Alex's name from the list it
        // was given, leaving Sam's.
        new PetRemoveTask(run.plugin, pets, alex).run();
        assertEquals(Arrays.asList("Sam"), pets);
    }
}
