/*
 * Plugin entry point. At enable it logs three console lines, builds the Punish and paxe command
 * objects, registers the inventory click listener and adds one MainMenu to the shared menus list.
 * The static lists are shared by the menus and the listener, which scans activePunishments to
 * route clicks.
 */
package me.landemex.bansplusplus;

import java.util.concurrent.CopyOnWriteArrayList;

import me.landemex.bansplusplus.commands.Punish;
import me.landemex.bansplusplus.commands.paxe;
import me.landemex.bansplusplus.config.Config;
import me.landemex.bansplusplus.instances.Punishment;
import me.landemex.bansplusplus.listeners.InventoryClickListener;
import me.landemex.bansplusplus.ui.MainMenu;
import me.landemex.bansplusplus.ui.Menu;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    protected Main main;
    public static String PlayerBanned;
    public static String BanType;
    public static String prefix = "[Bans++] ";
    public static CopyOnWriteArrayList<Menu> menus = new CopyOnWriteArrayList<>();
    /**
     * CopyOnWriteArrayList lets the close handler in InventoryClickListener call cancel(), which
     * removes from this list, while it is still looping over it, without a
     * ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<Punishment> activePunishments = new CopyOnWriteArrayList<>();
    /**
     * Both Config objects are built when the plugin object is created, before onEnable, so each
     * YAML file is copied from the jar if absent and loaded at that point.
     */
    public Config mainConfig = new Config("config.yml", this);
    public Config historyStorage = new Config("history.yml", this);
    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(prefix + "Plugin initialised successfully!");
        Bukkit.getConsoleSender().sendMessage(prefix + "Created by Tamsin");
        Bukkit.getConsoleSender().sendMessage(prefix + "Enjoy!");
        new Punish(this);
        new paxe(this);
        getServer().getPluginManager().registerEvents(
                new InventoryClickListener(),
                this
        );
        menus.add(new MainMenu());
    }

    @Override
    public void onDisable() {
    }
}
