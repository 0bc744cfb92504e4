// Stand-in of the Bukkit server API, not the real one.
package org.bukkit.event;

public interface Listener {
}
