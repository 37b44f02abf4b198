/*
 * Three-row menu for picking a ban length by offence level. Each item needs its own ban++.banN
 * permission and shows the length read from times.ban.N.command. A click copies that string into
 * punishment.banTime and opens BanListMenu to pick a reason.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class BansMenu extends Menu{

    public BansMenu() {
        super("&c&lPunish Time", 3);
    }

    @Override
    public void init(){
        if (owner.hasPermission("ban++.ban1")) {
            // The "times.ban.N.command" values are later parsed by convertStringToUnix. They must
            // be a number plus s, m, h, d, w, mo or y, such as "7d".
            Utils.createItem(inv, "WOODEN_AXE",1, 12, "&cFirst offence", "&7The player will be banned for &c"+punishment.plugin.mainConfig.getConfig().getString("times.ban.1.command")+"&7.");
        }
        if (owner.hasPermission("ban++.ban2")) {
            Utils.createItem(inv, "IRON_AXE", 1, 14, "&cSecond offence", "&7The player will be banned for &c"+punishment.plugin.mainConfig.getConfig().getString("times.ban.2.command")+"&7.");
        }
        if (owner.hasPermission("ban++.ban3")) {
            Utils.createItem(inv, "DIAMOND_AXE", 1, 16, "&cThird offence", "&7The player will be banned for &c"+punishment.plugin.mainConfig.getConfig().getString("times.ban.3.command")+"&7.");
        }
    }
    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        e.setCancelled(true);
        ItemStack clicked = e.getCurrentItem();
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();

        // The flow goes length, then reason, then visibility. The banTime set here is what execute
        // turns into an expiry; "7d" gives now + 604800 seconds.
        if (itemName.equalsIgnoreCase(Utils.chat("&cFirst offence"))){
            punishment.banTime = punishment.plugin.mainConfig.getConfig().getString("times.ban.1.command");
            punishment.openInventory(new BanListMenu());
        }else if (itemName.equalsIgnoreCase(Utils.chat("&cSecond offence"))) {
            punishment.banTime = punishment.plugin.mainConfig.getConfig().getString("times.ban.2.command");
            punishment.openInventory(new BanListMenu());
        }else if (itemName.equalsIgnoreCase(Utils.chat("&cThird offence"))) {
            punishment.banTime = punishment.plugin.mainConfig.getConfig().getString("times.ban.3.command");
            // A click on any other item leaves the menu open and changes nothing.
            punishment.openInventory(new BanListMenu());
        }
    }
}
