/*
 * Four-row menu listing ban reasons, each item drawn only for holders of ban.use. Clicking any
 * named item other than Close sets ban to true, stores the reason and opens BanTypeMenu; Close
 * cancels the punishment.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class BanListMenu extends Menu {
    public BanListMenu() {
        // Four rows give 36 slots; the slot numbers passed to createItem, from 11 to 32, must fit
        // inside that.
        super("&cChoose a ban reason", 4);

    }

    @Override
    public void init(){
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "FEATHER",1,11, "&cFly", "The player is flying around without access to the/fly command!");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "GOLD_ORE",1,12, "&cX-Ray", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "COBWEB",1,13, "&cNo Fall", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "BARRIER",1,14, "&cAnti KB", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "WATER_BUCKET",1,15, "&cJesus", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "GOLDEN_SWORD",1,16, "&cKill Aura/Autoclicker/Aimbot", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "GOLDEN_APPLE",1,17, "&cRegen Hacks", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "BOW",1,22, "&cBow Aimbot", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "FIREWORK_ROCKET",1,24, "&cGlide Hacks/Elytra", "");
        }
        if(owner.hasPermission("ban.use")){
            Utils.createItem(inv, "BARRIER",1,32, "&cClose", "&7The player has't been banned before");
        }

    }
    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        // Cancelling stops the staff player from taking the items out of the menu.
        e.setCancelled(true);
        ItemStack clicked = e.getCurrentItem();
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();
        // Compared against Utils.chat applied to the same & string used in init, so both names go
        // through the same conversion.
        if(itemName.equalsIgnoreCase(Utils.chat("&cClose"))){
            punishment.cancel();
            punishment.p.closeInventory();
        }else {
            punishment.ban = true;
            // Drops the first two characters of the display name and stores the rest as the reason
            // that execute and the history record use.
            punishment.reason = itemName.substring(2);
            punishment.openInventory(new BanTypeMenu());
        }
    }
}
