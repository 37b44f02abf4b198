package me.landemex.bansplusplus.ui;

import java.util.List;

import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class UnPunishMenu extends Menu {



    public UnPunishMenu() {
        super("&c&lSelect Un-Punishment", 3);
    }

    @Override
    public void init() {

        // Permissions are checked on punishment.p, not on the menu owner.
        if(punishment.p.hasPermission("ban++.unmute")){
            Utils.createItemByte(inv, "LIME_WOOL", 8, 1, 12, "&cUnmute", "&7Ban The Player Silently");
        }

        if(punishment.p.hasPermission("ban++.unban")){
            Utils.createItemByte(inv, "GRAY_WOOL", 14, 1, 16, "&cUnban", "&7Broadcast the ban");
        }
    }

    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        e.setCancelled(true);

        ItemStack clicked = e.getCurrentItem();
        // An empty slot holds air, which has no meta and so no name to match.
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();
        final Player cl = (Player) e.getWhoClicked();

        if(itemName.equalsIgnoreCase(Utils.chat("&cUnmute"))){
            List<String> commands = punishment.plugin.mainConfig.getConfig().getStringList("commands.un-mute");

            // Each configured line runs as the clicking player, so it needs that player's
            // permissions. An empty list runs nothing. "%player%" becomes the punished player's
            // account name, e.g. "unmute %player%" runs "/unmute <name>".
            for(String s : commands) {
                cl.chat("/"+s.replace("%player%", punishment.punished.getName()));
            }

        } else if(itemName.equalsIgnoreCase(Utils.chat("&cUnban"))){
            List<String> commands = punishment.plugin.mainConfig.getConfig().getStringList("commands.un-ban");

            for(String s : commands) {
                cl.chat("/"+s.replace("%player%", punishment.punished.getName()));
            }
        }
    }
}
