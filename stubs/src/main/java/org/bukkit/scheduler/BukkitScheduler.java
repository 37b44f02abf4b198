// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
}
