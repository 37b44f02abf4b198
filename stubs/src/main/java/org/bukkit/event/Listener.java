// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.event;

public interface Listener {
}
