/*
 * Four-row menu of mute reasons, with Spam shown for ban++.mute and Close for ban++.mod. Choosing
 * a reason sets ban to false, stores the reason and opens the same BanTypeMenu used for bans, so
 * execute then runs the mute command lists.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class MuteListMenu extends Menu{
    public MuteListMenu() {
        super("&c&lPunish GUI", 4);
    }

    @Override
    public void init(){
        if (punishment.p.hasPermission("ban++.mute")) {
            Utils.createItem(inv, "FEATHER",1,11, "&cSpam", "The player is send messages quickly and is being annoying in chat");
        }
        if (punishment.p.hasPermission("ban++.mod")) {
            Utils.createItem(inv, "BARRIER",1,32, "&cClose", "&7Close the menu.");
        }

    }
    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        e.setCancelled(true);
        ItemStack clicked = e.getCurrentItem();
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();
        if(itemName.equalsIgnoreCase(Utils.chat("&cClose"))){
            punishment.cancel();
            punishment.p.closeInventory();
        }else {
            punishment.ban = false;
            // As in BanListMenu, the reason is the display name minus its first two characters.
            punishment.reason = itemName.substring(2);
            punishment.openInventory(new BanTypeMenu());
        }
    }
}
