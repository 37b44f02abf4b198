// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
    File getDataFolder();

    String getName();

    Server getServer();

    void onEnable();

    void onDisable();
}
