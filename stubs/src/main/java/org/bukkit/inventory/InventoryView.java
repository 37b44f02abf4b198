// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.inventory;

public abstract class InventoryView {
}
