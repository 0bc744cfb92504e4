/*
 * Runs the whole plugin on the server of ServerRun, driving it with console and player lines, then
 * checks config.yml and the received lines. Each test first empties plugins/ and opts out of the
 * usage report, so enabling finds no config and writes one with the defaults. The cases cover
 * writing and saving the config, the info and help text, the chat, title, actionbar and colors
 * subcommands with their refusals and usage errors, and the join messages.
 */
package io.github.pelrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MainTest {

    @Before
    public void clean() throws Exception {
        ServerRun.clean();
    }

    @Test
    public void enableWritesAMissingConfigWithTheDefaults() throws Exception {
        // Enabling with no config.yml writes it with defaults, such as join title times 20/30/20
        // and allChatMessage off.
        new ServerRun().start();
        String config = ServerRun.read(Config.configFile);
        assertTrue(config.contains("prefix: '&c[ALERT]&f'"));
        assertTrue(config.contains("joinTitleTimeMessageValues: 20/30/20"));
        assertTrue(config.contains("allChatMessage: false"));
    }

    @Test
    public void disableWritesTheSettingsInMemoryBack() throws Exception {
        ServerRun run = new ServerRun().start();
        // The change is made in memory after enabling, and disable() must write it back as
        // spaceCharacter; Config's settings are static, so the finally restores %e for the tests
        // that follow in the same run.
        Config.spaceText = "%s";
        try {
            run.server.disable();
            assertTrue(ServerRun.read(Config.configFile).contains("spaceCharacter: '%s'"));
        } finally {
            Config.spaceText = "%e";
        }
    }

    @Test
    public void infoGoesToPlayerAndConsole() throws Exception {
        // "Alex /shout" is sent by player Alex and "shout" alone by the console; both must get the
        // version 1.3.0, the plugin page and the help hint.
        List<String> received = new ServerRun().start("join Alex", "Alex /shout", "shout").received();
        for (String name : Arrays.asList("Alex", "console")) {
            assertTrue(received.contains(name + " <- chat: §aVersion: §21.3.0"));
            assertTrue(received.contains(name + " <- chat: §aPlugin Page: §2http://plugin-page.example/shoutalert/"));
            assertTrue(received.contains(name + " <- chat: §5§n/shout help"));
        }
    }

    @Test
    public void helpListsTheCommands() throws Exception {
        List<String> received = new ServerRun().start("join Alex", "Alex /shout help").received();
        assertTrue(received.contains("Alex <- chat: §2/shout title [fadeIn] [stay] [fadeOut] [Message]"));
        assertTrue(received.contains("Alex <- chat: §2/shout save"));
    }

    @Test
    public void chatGoesToEveryPlayerWithPrefixFromOperatorsOrPermissionHolders() throws Exception {
        // Sam is refused until "perm Sam shoutalert.chat" runs; Alex's last line has no words and
        // gets the missing-message error.
        List<String> received = new ServerRun().start("join Alex", "join Sam", "op Alex",
                "Alex /shout chat hi &aall", "Sam /shout chat no", "perm Sam shoutalert.chat", "Sam /shout chat yes",
                "Alex /shout chat").received();
        // The line is the prefix, then a space, then each word followed by a space with '&' codes
        // translated: "hi &aall" gives §c[ALERT]§f hi §aall with a trailing space.
        assertTrue(received.contains("Alex <- chat: §c[ALERT]§f hi §aall "));
        assertTrue(received.contains("Sam <- chat: §c[ALERT]§f hi §aall "));
        assertTrue(received.contains("Sam <- chat: §cYou don't have permission to use this command"));
        // A refused message reaches nobody, while the one sent after the permission reaches Alex
        // too.
        assertFalse(received.contains("Alex <- chat: §c[ALERT]§f no "));
        assertTrue(received.contains("Alex <- chat: §c[ALERT]§f yes "));
        assertTrue(received.contains("Alex <- chat: §cYou need to write a message"));
    }

    @Test
    public void titleGoesToEveryPlayerWithSpacesAndColours() throws Exception {
        // The title subcommand takes fadeIn, stay, fadeOut, title and subtitle; "10 40" alone
        // brings back the usage line, and Sam, without operator status or permission, is refused.
        List<String> received = new ServerRun().start("join Alex", "join Sam", "op Alex",
                "Alex /shout title 10 40 10 &aHello%ethere Sub", "Alex /shout title 10 40", "Sam /shout title 1 1 1 a b")
                .received();
        // &a becomes §a and %e a space in the title shown to every player.
        assertTrue(received.contains("Alex <- title: §aHello there | Sub (10/40/10)"));
        assertTrue(received.contains("Sam <- title: §aHello there | Sub (10/40/10)"));
        assertTrue(received.contains("Alex <- chat: §cUsage: /shout title [fadeIn] [Stay] [fadeOut] [Title] [Subtitle]"));
        assertTrue(received.contains("Sam <- chat: §cYou don't have permission to use this command"));
        assertFalse(received.contains("Alex <- title: a | b (1/1/1)"));
    }

    @Test
    public void actionbarGoesToEveryPlayer() throws Exception {
        List<String> received = new ServerRun().start("join Alex", "join Sam", "op Alex",
                "Alex /shout actionbar look up", "Alex /shout actionbar").received();
        assertTrue(received.contains("Alex <- actionbar: §flook up "));
        assertTrue(received.contains("Sam <- actionbar: §flook up "));
        assertTrue(received.contains("Alex <- chat: §cYou need to write a message"));
    }

    @Test
    public void colorsGivesTheColourCodeLink() throws Exception {
        List<String> received = new ServerRun().start("join Alex", "Alex /shout colors").received();
        assertTrue(received.contains("Alex <- chat: §6Click: http://bit.ly/colorcodesMC"));
    }

    @Test
    public void saveWritesTheConfig() throws Exception {
        ServerRun run = new ServerRun().start("join Alex");
        assertTrue(Config.configFile.delete());
        assertTrue(run.run("Alex /shout save").received().contains("Alex <- chat: §aConfig Saved!"));
        assertTrue(Config.configFile.exists());
    }

    @Test
    public void joinMessagesFollowTheSwitchesOfConfig() throws Exception {
        // The switches are saved on before any server starts, so enabling finds this file rather
        // than writing the defaults.
        Config.joinTitleMsg = Config.joinChatMsg = Config.joinActionBarMsg = true;
        Config.save();
        // Only load() can turn them on again.
        Config.joinTitleMsg = Config.joinChatMsg = Config.joinActionBarMsg = false;
        List<String> received = new ServerRun().start("join Alex", "join Sam").received();
        assertTrue(received.contains("Sam <- title: §9Welcome! to our Server! | §6Sam (20/30/20)"));
        assertTrue(received.contains("Sam <- chat: §c[ALERT]§f Welcome! Sam To our Server!"));
        assertTrue(received.contains("Sam <- actionbar: §fWelcome! Sam To our Server!"));

        // Saved off, a second server sends nothing for the same kind of join, and its fresh buffer
        // holds no lines at all.
        Config.joinTitleMsg = Config.joinChatMsg = Config.joinActionBarMsg = false;
        Config.save();
        assertEquals(Arrays.asList(), new ServerRun().start("join Alex").received());
    }
}
