/*
 * Listens for player joins and checks each of the three join switches in Config. For each switch
 * that is on, it sends the matching configured message to the joining player, with "<player>"
 * replaced by that player's name.
 */
package io.github.pelrivan;

import io.github.pelrivan.voids.Actionbar;
import io.github.pelrivan.voids.Chat;
import io.github.pelrivan.voids.Title;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {

    /**
     * Holds the plugin given to the most recently built listener.
     */
    private static Main plugin;

    public Events(Main plugin) {
        Events.plugin = plugin;
    }
    /*
     Join Message Section
     */

    @EventHandler
    public void playerJoinEvent(PlayerJoinEvent e) {
        if (Config.joinTitleMsg) {
            // With "20/30/20" the split gives fadeIn 20, stay 30 and fadeOut 20. Fewer than three
            // parts, or a part that is not a number, throws from the handler, and then the chat
            // and action-bar messages below are not sent.
            String[] splitTimeValues = Config.joinTitleMsgTimeValues.split("/");
            int fadeIn = Integer.parseInt(splitTimeValues[0]);
            int stay = Integer.parseInt(splitTimeValues[1]);
            int fadeOut = Integer.parseInt(splitTimeValues[2]);
            Title.sendTitleToPlayer(e.getPlayer(), Config.joinTitleMsgValue.replaceAll("<player>", e.getPlayer().getName()), Config.joinSubTitleMsgValue.replaceAll("<player>", e.getPlayer().getName()), fadeIn, stay, fadeOut);
        }
        if (Config.joinChatMsg) {
            Chat.sendChatToPlayer(e.getPlayer(), Config.joinChatMsgValue.replaceAll("<player>", e.getPlayer().getName()));
        }
        if (Config.joinActionBarMsg) {
            Actionbar.sendActionbarToPlayer(e.getPlayer(), Config.joinActionBarMsgValue.replace("<player>", e.getPlayer().getName()));
        }
    }
}
