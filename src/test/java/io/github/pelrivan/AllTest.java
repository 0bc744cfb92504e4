/*
 * Checks the switch rules of All's three senders by writing the three all switches into
 * config.yml, reading them with Config.load() and comparing the lines the players receive. Each
 * load empties the received lines, so each assertion sees only the sends after it. The cases show
 * that sendAllError warns operators alone, sendAllTitle needs the title switch and one more, and
 * sendAllNoTitle needs actionbar and chat with the title switch off.
 */
package io.github.pelrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.github.pelrivan.voids.All;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.Test;

/**
 * The rules of All, with the three all switches as Config.load() reads them from config.yml.
 */
public class AllTest {

    /**
     * The plugin is never enabled here: run() only makes Alex an operator, and each test reads the
     * settings itself through load().
     */
    private final ServerRun run = new ServerRun().run("op Alex");
    private final Player alex = run.server.player("Alex");
    private final Player sam = run.server.player("Sam");

    private void load(boolean title, boolean chat, boolean actionbar) throws Exception {
        // For load(false, true, false) the file holds allTitleMessage: false, allChatMessage: true
        // and allActionBarMessage: false under allMessages.on-off, with the prefix '&c[ALERT]&f'
        // that the chat lines expect as §c[ALERT]§f.
        ServerRun.write(Config.configFile.getPath(), "prefix: '&c[ALERT]&f'\nallMessages:\n  on-off:\n    allTitleMessage: " + title
                + "\n    allChatMessage: " + chat + "\n    allActionBarMessage: " + actionbar + "\n");
        Config.load();
        run.received.reset();
    }

    @Test
    public void sendAllErrorWarnsOperatorsWhenExactlyOneSwitchIsOn() throws Exception {
        load(false, true, false);
        All.sendAllError(alex, "m");
        All.sendAllError(sam, "m");
        // Sam is not an operator, so only Alex's call gives a line.
        assertEquals(Arrays.asList("Alex <- chat: §cYou need set on true 2 or more all messages"), run.received());
        load(false, false, false);
        All.sendAllError(alex, "m");
        assertEquals(Arrays.asList(), run.received());
        load(true, false, true);
        All.sendAllError(alex, "m");
        // Two switches on need no warning.
        assertEquals(Arrays.asList(), run.received());
    }

    @Test
    public void sendAllTitleNeedsTheTitleAndOneMoreSwitch() throws Exception {
        load(true, true, false);
        All.sendAllTitle(alex, "A", "B", 10, 40, 10);
        assertEquals(Arrays.asList("Alex <- chat: §c[ALERT]§fA", "Alex <- chat: §c[ALERT]§fB",
                "Alex <- title: A | B (10/40/10)"), run.received());
        load(true, true, true);
        All.sendAllTitle(alex, "A", "B", 10, 40, 10);
        // With all three on, the action bar joins title and subtitle with " - ", giving four lines
        // with the two chat lines and the title.
        assertTrue(run.received().contains("Alex <- actionbar: §fA - B"));
        assertEquals(4, run.received().size());
        load(false, true, true);
        All.sendAllTitle(alex, "A", "B", 10, 40, 10);
        assertEquals(Arrays.asList(), run.received());
    }

    @Test
    public void sendAllNoTitleNeedsActionbarAndChatWithoutTitle() throws Exception {
        load(false, true, true);
        All.sendAllNoTitle(alex, "M");
        assertEquals(Arrays.asList("Alex <- actionbar: §fM", "Alex <- chat: §c[ALERT]§fM"), run.received());
        load(true, true, true);
        All.sendAllNoTitle(alex, "M");
        assertEquals(Arrays.asList(), run.received());
    }
}
