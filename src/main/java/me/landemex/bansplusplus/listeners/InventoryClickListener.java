/*
 * Routes inventory events to active punishments. A click goes to each punishment whose current
 * menu inventory is the clicked one and whose staff player did the clicking. Closing that
 * inventory cancels the punishment.
 */
package me.landemex.bansplusplus.listeners;

import me.landemex.bansplusplus.Main;
import me.landemex.bansplusplus.instances.Punishment;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryClickListener implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        // Clicks on empty slots stop here, so menus can read getCurrentItem without a null check.
        if(e.getCurrentItem() == null) return;
        for(Punishment p : Main.activePunishments){
            if(p.currentInv != null && p.currentInv.inv == e.getInventory()
                    && e.getWhoClicked().equals(p.p)){
                p.onClick(e);
            }
        }
    }
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent e){
        // Closing a menu by hand ends the whole flow for any punishment showing that inventory.
        for(Punishment p : Main.activePunishments){
            if(p.currentInv.inv == e.getInventory()){
                p.cancel();
            }
        }
    }
}
