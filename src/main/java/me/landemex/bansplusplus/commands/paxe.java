/*
 * Handles the paxe command. A player holding ban++.paxe receives one iron axe renamed to a bold
 * red Ban Hammer with one lore line. The constructor binds itself as the executor, so the plugin's
 * command table must declare paxe, or getCommand returns null.
 */
package me.landemex.bansplusplus.commands;

import java.util.ArrayList;

import me.landemex.bansplusplus.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class paxe implements CommandExecutor {
    private Main plugin;

    public paxe(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("paxe").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders are ignored; returning true keeps Bukkit from
        // printing the usage text.
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;

        if (p.hasPermission("ban++.paxe")){
                ItemStack item = new ItemStack(Material.IRON_AXE, 1);
                ItemMeta itemmeta = item.getItemMeta();
                itemmeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Ban Hammer");
                ArrayList<String> lore = new ArrayList<>();
                lore.add("Ban players by hitting them with this");
                itemmeta.setLore(lore);
                item.setItemMeta(itemmeta);
                // Players without the permission get nothing and no message.
                p.getInventory().addItem(new ItemStack(item));
            }

        return true;
        }
}
