// Stand-in of the Bukkit server API, not the real one: a task the scheduler has taken.
package org.bukkit.scheduler;

public interface BukkitTask {
}
