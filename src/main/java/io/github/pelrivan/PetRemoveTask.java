/*
 * A scheduler task that, when it runs, removes the given player's name from a list shared with its
 * creator.
 */
package io.github.pelrivan;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class PetRemoveTask extends BukkitRunnable {

    final Main main;
    final ArrayList pets;
    final Player player;

    PetRemoveTask(Main main, ArrayList pets, Player player) {
        this.main = main;
        this.pets = pets;
        this.player = player;
    }

    @Override
    public void run() {

        // remove player from the list
        pets.remove(player.getName());

    }

}
