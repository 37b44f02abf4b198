/*
 * Builds the two-item un-punish inventory in the same way as the main menu. initialize creates the
 * shared template and the title. Each GUI call then clears the template, adds the unmute and unban
 * wool items when the viewer has ban.use, and copies the template into a new titled inventory.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class unPunish {

    Plugin plugin;

    public unPunish() {

        plugin = plugin;
    }

    public static Inventory inv;
    public static String inventory_name;

    public static int inv_size = 27;


    //Initialize the inventory
    public static void initialize() {
        inventory_name = Utils.chat("&c&lPerm Ban");
        inv = Bukkit.createInventory(null, inv_size);
    }

    public static Inventory GUI(Player p) {
        Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);

        // The shared template is emptied first, so no earlier viewer's items are left in it.
        inv.setContents(new ItemStack[inv_size]);
        // Both items check the same ban.use permission, so a viewer gets both or neither.
        if(p.hasPermission("ban.use")){
            Utils.createItemByte(inv, "LIME_WOOL", 8, 1, 12, "&cUnmute", "&7Ban The Player Silently");
        }

        if(p.hasPermission("ban.use")){
            Utils.createItemByte(inv, "GRAY_WOOL", 14, 1, 16, "&cUnban", "&7Broadcast the ban");
        }

        toReturn.setContents(inv.getContents());
        return toReturn;

    }
}
