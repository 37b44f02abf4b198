package me.landemex.bansplusplus.commands;

import me.landemex.bansplusplus.Main;
import me.landemex.bansplusplus.instances.Punishment;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /punish <player>. It starts a punishment session against an online player and opens its
 * main menu.
 */
public class Punish implements CommandExecutor {
    private Main plugin;

    public Punish(Main plugin) {
        this.plugin = plugin;
        // getCommand returns null unless "punish" is declared in the plugin's plugin.yml.
        plugin.getCommand("punish").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players, such as the console, get no menu and no message.
        if (!(sender instanceof Player)) return true;
        // Without a name, returning false sends the usage from plugin.yml.
        if (args.length == 0) return false;
        Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null) {
            sender.sendMessage(Main.prefix + args[0] + " is not online.");
            return true;
        }
        Main.PlayerBanned = target.getName();
        Punishment punishment = new Punishment((Player) sender, target);
        punishment.plugin = plugin;
        Main.activePunishments.add(punishment);
        punishment.openInventory();
        return true;
    }
}
