/*
 * Base for each chest menu. The constructor creates a Bukkit inventory with the given rows and
 * title. Subclasses override init to fill it and onInventoryClick to react. owner and punishment
 * must be set before init or show runs, as Punishment.openInventory does.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.instances.Punishment;
import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Menu{
    public Inventory inv;
    public String inventory_name;
    public int inv_size;
    public Player owner;
    public Punishment punishment;

    public Menu(String name, int rows){
        this.inventory_name = name;
        // Bukkit needs a multiple of 9; for example, 3 rows gives 27 slots.
        this.inv_size = rows * 9;
        this.inv = Bukkit.createInventory(null, inv_size, Utils.chat(name));
    }

    public void onInventoryClick(InventoryClickEvent e){

    }

    public void show(){
        owner.openInventory(inv);
    }

    public void init(){

    }
}
