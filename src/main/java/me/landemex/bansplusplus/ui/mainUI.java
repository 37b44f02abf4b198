/*
 * Builds the main punish inventory for one viewer. initialize must run first to create the shared
 * template inv and the title. Each GUI call then clears that template, fills it with the items the
 * viewer's permissions allow, and copies its contents into a new titled inventory. The names shown
 * are read from Main.PlayerBanned at call time.
 */
package me.landemex.bansplusplus.ui;

import me.landemex.bansplusplus.Main;
import me.landemex.bansplusplus.utils.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class mainUI {
	/**
	 * Copied from Main.PlayerBanned once, when the class loads. GUI reads Main.PlayerBanned
	 * directly instead, so it sees later changes.
	 */
	private static String PlayerNameVariable = Main.PlayerBanned;
	public static Inventory inv;
	public static String inventory_name;
	public static int inv_size = 27;

	// Initialize the inventory
	public static void initialize() {
		inventory_name = Utils.chat("&c&lPunish GUI");
		inv = Bukkit.createInventory(null, inv_size);
	}

	public static Inventory GUI(final Player p) {
		final Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);

		final ItemStack skull = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
		final SkullMeta meta = (SkullMeta) skull.getItemMeta();
		// setOwner picks the head's skin by player name, and the display name gets a light-purple
		// colour prefix.
		meta.setOwner(Main.PlayerBanned);
		meta.setDisplayName(ChatColor.LIGHT_PURPLE + Main.PlayerBanned);
		skull.setItemMeta(meta);

		// Items go into the shared template inv, whose contents are copied into the new inventory
		// at the end. It is emptied first, so no earlier viewer's items are left in it.
		inv.setContents(new ItemStack[inv_size]);
		// Each item has its own permission check. A viewer without ban++.mod gets no head, history
		// or close item, but still sees any item whose permission they do hold.
		if (p.hasPermission("ban++.mod")) {
			Utils.createItemByte(inv, "PLAYER_HEAD", 3, 1, 5, "&c" + Main.PlayerBanned, "&7Player being banned");
		}

		if (p.hasPermission("ban++.mod")) {
			Utils.createItem(inv, "CHEST", 1, 11, "&cHistory", "&7Displays in chat the players history!");
		}

		if (p.hasPermission("ban++.ban")) {
			Utils.createItem(inv, "IRON_AXE", 1, 13, "&cNew Offence", "&7The player has't been banned before");
		}

		if (p.hasPermission("ban++.kick")) {
			Utils.createItem(inv, "BEDROCK", 1, 15, "&cUn Punish", "&7Remove any punishemnts the player is facing");
		}

		if (p.hasPermission("ban++.mute")) {
			Utils.createItem(inv, "PAPER", 1, 17, "&cMute", "&7Remove any punishment from the player");
		}

		if (p.hasPermission("ban++.mod")) {
			Utils.createItem(inv, "BARRIER", 1, 23, "&cClose", "&7Closes the GUI");
		}

		// Copying comes last so that every permitted item is in the result. The template is
		// cleared and filled again on the next call.
		toReturn.setContents(inv.getContents());
		return toReturn;
	}
}
