package me.landemex.bansplusplus.utils;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Colour codes, menu items and command placeholders shared by the menus and punishments.
 */
public class Utils {
    /**
     * Turns '&' colour codes into real ones, so "&cBan" becomes red "Ban".
     */
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * Puts a named item into inv. Slots count from 1: slot N is inventory index N-1.
     */
    public static void createItem(Inventory inv, String materialId, int amount, int invSlot, String displayName, String... loreString) {
        setItem(inv, new ItemStack(Material.getMaterial(materialId), amount), invSlot, displayName, loreString);
    }

    /**
     * The same as createItem, with byteId as the item's data value.
     */
    public static void createItemByte(Inventory inv, String materialId, int byteId, int amount, int invSlot, String displayName, String... loreString) {
        setItem(inv, new ItemStack(Material.getMaterial(materialId), amount, (short) byteId), invSlot, displayName, loreString);
    }

    /**
     * Fills %player%, %time% and %reason% of a configured command line.
     */
    public static String replaceCommand(String command, String player, String time, String reason) {
        return command.replace("%player%", player).replace("%time%", time).replace("%reason%", reason);
    }

    private static void setItem(Inventory inv, ItemStack item, int invSlot, String displayName, String... loreString) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(chat(displayName));
        List<String> lore = new ArrayList<>();
        for (String line : loreString) {
            lore.add(chat(line));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(invSlot - 1, item);
    }
}
