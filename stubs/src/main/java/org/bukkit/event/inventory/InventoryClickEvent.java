// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final int slot;

    public InventoryClickEvent(Inventory inventory, HumanEntity who, int slot) {
        super(inventory, who);
        this.slot = slot;
    }

    /** The item in the clicked slot, or null where it is empty. */
    public ItemStack getCurrentItem() {
        return getInventory().getItem(slot);
    }

    public int getSlot() {
        return slot;
    }
}
