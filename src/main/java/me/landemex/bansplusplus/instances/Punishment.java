/*
 * Holds one staff member's in-progress punishment of a target player and drives the chest menus
 * that build it. Each menu receives this object as its punishment and the staff player as its
 * owner. It fills fields such as banTime, reason, ban and silent, then opens the next menu through
 * openInventory. execute reads the matching command list from config.yml, runs each command as the
 * staff player, and appends a record to history.yml under the target's UUID.
 */
package me.landemex.bansplusplus.instances;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.landemex.bansplusplus.Main;
import me.landemex.bansplusplus.ui.MainMenu;
import me.landemex.bansplusplus.ui.Menu;
import me.landemex.bansplusplus.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Punishment {
    public Main plugin;
    public Player p;
    public Player punished;
    public String banTime;
    public String reason;
    public boolean silent;
    public boolean ban;
    /**
     * The menu now shown; the click listener compares its inventory to route clicks, and cancel
     * sets it to null.
     */
    public Menu currentInv;

    public Punishment(Player p, Player punished){
        this.p = p;
        this.punished = punished;
    }

    public void openInventory(){
        // Opens the main menu only when no menu is active, so a repeated call while one is open
        // does nothing.
        if(currentInv == null) {
            currentInv = new MainMenu();
            currentInv.owner = p;
            currentInv.punishment = this;
            init();
            currentInv.show();
        }
    }

    public void openInventory(Menu inventory){
        // currentInv is replaced before closeInventory, so the close event compares against the
        // new menu's inventory and does not cancel this punishment.
        currentInv = inventory;
        p.closeInventory();
        currentInv.owner = p;
        currentInv.punishment = this;
            init();
            currentInv.show();
    }
    public void onClick(InventoryClickEvent e){
        currentInv.onInventoryClick(e);
    }

    public void log(String message){
        Bukkit.getConsoleSender().sendMessage(message);
    }

    public void init(){
        currentInv.init();
    }

    public void execute(){
        List<String> commands;
        // The two flags pick one of four lists: commands.ban, commands.ban-silent, commands.mute
        // or commands.mute-silent. A missing key gives an empty list, so no command runs.
        if(ban){
            if(silent) {
                commands = plugin
                        .mainConfig
                        .getConfig()
                        .getStringList("commands.ban-silent");
            }else{
                commands = plugin
                        .mainConfig
                        .getConfig()
                        .getStringList("commands.ban");
            }
        }else{
            if(silent){
                commands = plugin
                        .mainConfig
                        .getConfig()
                        .getStringList("commands.mute-silent");
            }else {
                commands = plugin
                        .mainConfig
                        .getConfig()
                        .getStringList("commands.mute");
            }
        }
        for(String command : commands){
            // Each command is sent as chat from the staff player with a leading slash, so it runs
            // with that player's permissions, after Utils.replaceCommand is given the target name,
            // banTime and reason.
            p.chat("/" + Utils.replaceCommand(command, punished.getName(), banTime, reason));
        }

        List<String> punishments = plugin.historyStorage.getConfig().getStringList(
                "history." + punished.getUniqueId()
        );
        // Fields are joined with &: staff display name, reason, now in epoch seconds, expiry, raw
        // banTime, silent, ban. For example, banTime "7d" stores an expiry of now + 604800.
        // HistoryMenu splits on & and reads fields 1 to 6, so the name and reason must not contain
        // &.
        String newPunishment = p.getDisplayName() + "&" + reason + "&" + System.currentTimeMillis()/1000 + "&" + convertStringToUnix(banTime) + "&" + banTime + "&" + silent + "&" + ban;
        Bukkit.getConsoleSender().sendMessage(String.valueOf(punishments.size()));
        punishments.add(newPunishment);

        // The whole list is written back under the same UUID key, then saved asynchronously.
        plugin.historyStorage.getConfig().set("history." + punished.getUniqueId(), punishments);
        plugin.historyStorage.saveConfig(true);
    }

    public void cancel(){
        currentInv = null;
        // Once removed from activePunishments, no further clicks are routed to this punishment.
        Main.activePunishments.remove(this);
    }

    /**
     * Takes a number followed by s, m, h, d, w, mo or y and returns the expiry in epoch seconds.
     * For example, "2h" gives now + 7200. "3mo" counts 28-day months: 3*28 days = 7,257,600 s. "y"
     * counts 365-day years. Any other suffix adds nothing.
     */
    private long convertStringToUnix(String in){
        long time;
        // The number is everything before a two-letter mo or a one-letter suffix: "15m" parses 15
        // and "3mo" parses 3. A non-numeric prefix throws NumberFormatException.
        if(in.endsWith("mo")){
            time = Long.parseLong(in.substring(0, in.length()-2));
        }else{
            time = Long.parseLong(in.substring(0, in.length()-1));
        }
        long finalTime = System.currentTimeMillis()/1000;
        // "mo" strings end with o, not m, so they skip the minute branch and reach their own.
        if(in.endsWith("s")){
            finalTime += time;
        }else if(in.endsWith("m")){
            finalTime += time*60;
        }else if(in.endsWith("h")){
            finalTime += time*60*60;
        }else if(in.endsWith("d")){
            finalTime += time*60*60*24;
        }else if(in.endsWith("w")){
            finalTime += time*60*60*24*7;
        }else if(in.endsWith("mo")){
            finalTime += TimeUnit.DAYS.toSeconds(time*7*4);
        }else if(in.endsWith("y")){
            finalTime += time*60*60*24*365;
        }
        return finalTime;
    }
}
