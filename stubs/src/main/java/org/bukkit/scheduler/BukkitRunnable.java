// Stand-in of the Bukkit server API, not the real one: a task a plugin can hand to the scheduler.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
