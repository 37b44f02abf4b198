/*
 * Six-row menu showing the target's stored punishment records from history.yml as chests. Each
 * record string is split on & and turned into lore giving type, reason, length, start, expiry,
 * whether it has expired, and visibility. The Close item appears only with ban++.history.
 */
package me.landemex.bansplusplus.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.landemex.bansplusplus.Main;
import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class HistoryMenu extends Menu{
    public Main plugin;

    public HistoryMenu() {
        super("&c&lHistory", 6);

    }
    @Override
    public void init() {
        // Records are read from the same UUID key that execute appends to; with no key the list is
        // empty and only Close can be drawn.
        List<String> punishments = this.punishment
                .plugin
                .historyStorage
                .getConfig()
                .getStringList("history." + this.punishment.punished.getUniqueId());
        // Records fill slots from 1 upward, one chest per record, in the order they were stored.
        // They stop at slot 49, before Close, as the six rows hold no more.
        int i = 1;
        for (String punishment : punishments) {
            if (i == 50) break;
            String[] punishmentInfo = punishment.split("&");
            // The start is parsed as int and the expiry as long. Both are multiplied by 1000
            // because Date takes milliseconds; a start of 3600 becomes Date(3600000).
            int unix_banned = Integer.parseInt(punishmentInfo[2]);
            long unix_unbanned = Long.parseLong(punishmentInfo[3]);
            Date unix_banned_date = new Date(unix_banned * 1000L);
            String pattern = "HH:mm:ss dd-MM-yyyy";
            // SimpleDateFormat formats in the server's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Utils.createItem(inv, "CHEST", 1, i, "&c" + simpleDateFormat.format(unix_banned_date),
                    "&cPunishment Info",
                    "&2Type &e\u00BB &6" + ("true".equals(punishmentInfo[6]) ? "Ban" : "Mute"),
                    "&2Reason &e\u00BB &6" + punishmentInfo[1],
                    "&2Time &e\u00BB &6" + punishmentInfo[4],
                    "&2Punished &e\u00BB &6" + simpleDateFormat.format(unix_banned_date),
                    "&2Expires &e\u00BB &6" + simpleDateFormat.format(new Date(unix_unbanned*1000)),
                    "&2Expired &e\u00BB &6" + (unix_unbanned <= System.currentTimeMillis()/1000 ? "Yes" : "No"),
                    "&2Visibility &e\u00BB &6" + ("true".equals(punishmentInfo[5]) ? "Silent" : "Public")
            );
            i++;
        }
        if(owner.hasPermission("ban++.history")){
            Utils.createItem(inv, "BARRIER",1,50, "&cClose", "&7Closes the GUI");
        }

    }

    @Override
    public void onInventoryClick(InventoryClickEvent e) {
        e.setCancelled(true);
        ItemStack clicked = e.getCurrentItem();
        if (clicked.getItemMeta() == null) return;
        String itemName = clicked.getItemMeta().getDisplayName();

        // Unlike the list menus, this match is case-sensitive.
        if (itemName.equals(Utils.chat("&cClose"))){
            punishment.cancel();
            punishment.p.closeInventory();
        }
    }
}
