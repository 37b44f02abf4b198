/*
 * Builds a mute-duration chooser. init places up to three offence items, one for each permission
 * the owner holds. A click matches the clicked item's coloured display name, stores a duration
 * string in punishment.banTime, and opens a MuteListMenu through the punishment object.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class MutesMenu extends Menu {

    public MutesMenu() {
        super("&c&lMute Time",3);
    }

    @Override
    public void init() {
        if(owner.hasPermission("ban++.mute1")){
            Utils.createItem(inv, "WOODEN_AXE", 1, 12, "&cFirst offence", "&7The player hasn't been muted before.");
        }

        if(owner.hasPermission("ban++.mute2")){
            Utils.createItem(inv, "IRON_AXE", 1, 14, "&cSecond offence", "&7The player has been muted 1 times before");
        }

        if(owner.hasPermission("ban++.mute3")){
            Utils.createItem(inv, "DIAMOND_AXE", 1, 16, "&cThird offence", "&7The player has been muted 3+ times before");
        }
    }

    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        // Cancelling keeps the clicked item from being moved out of the menu.
        e.setCancelled(true);

        ItemStack clicked = e.getCurrentItem();
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();
        // Utils.chat turns the same & codes used in init into colours, so the names here must
        // match init exactly. For example, "&cSecond offence" sets "30m".
        if(itemName.equalsIgnoreCase(Utils.chat("&cFirst offence"))){
            punishment.banTime="5m";
            punishment.openInventory(new MuteListMenu());
        } else if(itemName.equalsIgnoreCase(Utils.chat("&cSecond offence"))){
            punishment.banTime="30m";
            punishment.openInventory(new MuteListMenu());
        } else if(itemName.equalsIgnoreCase(Utils.chat("&cThird offence"))){
            punishment.banTime="100y";
            punishment.openInventory(new MuteListMenu());
        }
    }
}
