// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    ConsoleCommandSender getConsoleSender();

    BukkitScheduler getScheduler();

    Inventory createInventory(InventoryHolder owner, int size);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    Player getPlayerExact(String name);

    PluginManager getPluginManager();
}
