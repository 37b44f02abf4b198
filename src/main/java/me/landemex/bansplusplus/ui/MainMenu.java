/*
 * Three-row top menu for one punishment. init draws the target head, History, Ban, Un Punish, Mute
 * and Close, each gated by a ban++ permission. A click opens the matching submenu through
 * punishment.openInventory, or cancels and closes. A click on the head sends the staff player to
 * the target in spectator mode.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.Main;
import me.landemex.bansplusplus.utils.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class MainMenu extends Menu implements Listener {
    public MainMenu() {
        super("&c&lPunish GUI", 3);
    }

    @Override
    public void init() {
        ItemStack skull = new ItemStack(Material.PLAYER_HEAD, 1,
                (short) SkullType.PLAYER.ordinal());
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        meta.setOwner(punishment.punished.getDisplayName());
        meta.setDisplayName(ChatColor.LIGHT_PURPLE + Main.PlayerBanned);
        skull.setItemMeta(meta);

        if (owner.hasPermission("ban++.mod")) {
            // The head's name is "&c" plus the target's display name, which the head check at the
            // end of onInventoryClick matches.
            Utils.createItemByte(inv, "PLAYER_HEAD", 3, 1, 5, "&c" + punishment.punished.getDisplayName(), "&7Player being banned");
        }
        if (owner.hasPermission("ban++.history")) {
            Utils.createItem(inv, "CHEST",1, 11, "&cHistory","&7Displays in chat the players history!");
        }
        if (owner.hasPermission("ban++.ban")) {
            Utils.createItem(inv, "IRON_AXE",1, 13, "&cBan", "&7The player has't been banned before");
        }
        if (owner.hasPermission("ban++.kick")) {
            Utils.createItem(inv, "BEDROCK",1, 15, "&cUn Punish", "&7Remove any punishemnts the player is facing");
        }
        if (owner.hasPermission("ban++.mute")) {
            Utils.createItem(inv, "PAPER",1, 17, "&cMute", "&7Remove any punishment from the player");
        }
        if (owner.hasPermission("ban++.mod")) {
            Utils.createItem(inv, "BARRIER",1, 23, "&cClose", "&7Closes the GUI");
        }

    }

    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        // Every click is cancelled, the head included, so no item leaves the menu.
        e.setCancelled(true);
        ItemStack clicked = e.getCurrentItem();
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();

        // Exact, case-sensitive name matches pick the submenu; Mute leads to MutesMenu.
        if (itemName.equals(Utils.chat("&cHistory"))){
            punishment.openInventory(new HistoryMenu());
        }else if (itemName.equals(Utils.chat("&cBan"))) {
            punishment.openInventory(new BansMenu());
        } else if (itemName.equals(Utils.chat("&cMute"))) {
            punishment.openInventory(new MutesMenu());
        } else if (itemName.equals(Utils.chat("&cUn Punish"))) {
            punishment.openInventory(new UnPunishMenu());
        } else if(itemName.equals(Utils.chat("&cClose"))){
            // Cancelling first means the close event that follows finds nothing left to cancel.
            punishment.cancel();
            punishment.p.closeInventory();
        }
        // This check runs separately from the chain above. The target's head, named like the
        // "&c" + display name set in init, switches the staff player to spectator and teleports
        // them to the target.
        if (itemName.equalsIgnoreCase(Utils.chat("&c" + punishment.punished.getDisplayName()))) {
            punishment.p.setGameMode(GameMode.SPECTATOR);
            punishment.p.teleport(punishment.punished);
            punishment.p.closeInventory();
        }
    }
}
