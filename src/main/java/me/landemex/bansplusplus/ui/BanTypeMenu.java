/*
 * Three-row menu that chooses whether the punishment is silent or public. Each option is shown
 * only with its permission. Clicking one sets silent, runs execute, cancels the punishment and
 * closes the inventory. Both the ban and mute paths end here, since the list menu set ban
 * beforehand.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class BanTypeMenu extends Menu{

    public BanTypeMenu(){
        super("&c&lBan Visibility", 3);
    }

    @Override
    public void init() {
        if (punishment.p.hasPermission("ban++.silent")) {
            Utils.createItemByte(inv, "LIME_WOOL", 8, 1, 12, "&cSilent", "&7Ban The Player Silently");
        }
        if (punishment.p.hasPermission("ban++.public")) {
            Utils.createItemByte(inv, "GRAY_WOOL", 14, 1, 16, "&cPublic", "&7Broadcast the ban");
        }
    }
    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        ItemStack clicked = e.getCurrentItem();
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();

        if (itemName.equalsIgnoreCase(Utils.chat("&cSilent"))){
            punishment.silent = true;
            punishment.execute();
            // cancel runs before closeInventory, so the close event no longer finds this
            // punishment.
            punishment.cancel();
            punishment.p.closeInventory();
        }
        if (itemName.equalsIgnoreCase(Utils.chat("&cPublic"))){
            punishment.silent = false;
            punishment.execute();
            punishment.cancel();
            punishment.p.closeInventory();
        }
    }
}
