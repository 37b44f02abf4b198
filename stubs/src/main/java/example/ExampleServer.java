// Example host, a stand-in for the Minecraft server: it loads a plug-in jar, enables its main class,
// plays the players typed on standard input and prints what the console and each player would see.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/** One object plays the server, its console, its plug-in manager and its scheduler. */
public class ExampleServer implements Server, ConsoleCommandSender, PluginManager, BukkitScheduler {
    private final PrintStream out;
    private final List<ExamplePlayer> players = new ArrayList<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();
    private final List<Thread> tasks = new ArrayList<>();
    private JavaPlugin plugin;

    public ExampleServer(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Usage: ExampleServer PLUGIN.jar, with the input lines of README.md on standard input. */
    public static void main(String[] args) throws Exception {
        ExampleServer server = new ExampleServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.stop();
    }

    /** Loads the plug-in jar (or classes folder) in a class loader of its own and enables its main class. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /** Plays one input line: join NAME [PERMISSION ...], NAME /COMMAND, NAME click SLOT, NAME close, console /COMMAND. */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        if (words.length < 2) return;
        if (words[0].equals("join")) {
            players.add(new ExamplePlayer(words[1], Arrays.asList(words).subList(2, words.length)));
            sendMessage(words[1] + " joined the game");
            return;
        }
        String rest = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
        if (words[0].equals("console")) {
            dispatch(this, rest.substring(1));
            return;
        }
        ExamplePlayer player = (ExamplePlayer) getPlayerExact(words[0]);
        if (player == null) {
            sendMessage(words[0] + " is not online");
        } else if (words[1].equals("click")) {
            callEvent(new InventoryClickEvent(player.open == null ? player.inventory : player.open, player, Integer.parseInt(words[2])));
        } else if (words[1].equals("close")) {
            player.closeInventory();
        } else {
            player.chat(rest);
        }
    }

    /** Disables the plug-in and waits for the tasks that it started. */
    public void stop() throws InterruptedException {
        plugin.onDisable();
        for (Thread task : tasks) {
            task.join();
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        // Only the plug-in's own commands are known here, so any other command, such as /unmute,
        // gets "Unknown command". A real server would also run its built-in commands and those of
        // other plug-ins.
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        return item.getType() + " x" + item.getAmount() + " " + meta.getDisplayName() + " " + meta.getLore();
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, "Chest");
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new ExampleInventory(size, title);
    }

    public Player getPlayerExact(String name) {
        return players.stream().filter(player -> player.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void sendMessage(String message) {
        out.println("console: " + message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            // Handlers run in the order they were registered, each for any event its parameter
            // type accepts, with no regard to the EventHandler priority that Bukkit sorts by.
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public void callEvent(Event event) {
        for (Consumer<Event> handler : handlers) {
            handler.accept(event);
        }
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        tasks.add(thread);
        thread.start();
        return new BukkitTask() {
        };
    }

    private class ExamplePlayer implements Player {
        private final String name;
        private final List<String> permissions;
        private final ExampleInventory inventory;
        private int x = 16 * players.size();
        private Inventory open;

        ExamplePlayer(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
            inventory = new ExampleInventory(36, name);
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return name;
        }

        /** The UUID that a server in offline mode gives this name. */
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        public boolean hasPermission(String permission) {
            // "*" grants every permission in this host. Bukkit itself gives "*" no wildcard
            // meaning and leaves that to permission plug-ins.
            return permissions.contains("*") || permissions.contains(permission);
        }

        public void sendMessage(String message) {
            out.println("to " + name + ": " + message);
        }

        public void chat(String msg) {
            if (msg.startsWith("/")) {
                ExampleServer.this.sendMessage(name + " issued server command: " + msg);
                dispatch(this, msg.substring(1));
            } else {
                ExampleServer.this.sendMessage("<" + name + "> " + msg);
            }
        }

        public PlayerInventory getInventory() {
            return inventory;
        }

        public InventoryView openInventory(Inventory inv) {
            closeInventory();
            open = inv;
            out.println(name + " opens " + ((ExampleInventory) inv).title + " (" + inv.getSize() + " slots)");
            for (int i = 0; i < inv.getSize(); i++) {
                if (inv.getItem(i) != null) out.println("  " + i + ": " + describe(inv.getItem(i)));
            }
            return new InventoryView() {
            };
        }

        public void closeInventory() {
            Inventory closed = open;
            open = null;
            if (closed != null) callEvent(new InventoryCloseEvent(closed, this));
        }

        public void setGameMode(GameMode mode) {
            out.println(name + " is now in game mode " + mode);
        }

        public boolean teleport(Entity destination) {
            // Only x is copied and printed, whereas a real teleport moves the player to the
            // target's full location and world.
            x = ((ExamplePlayer) destination).x;
            out.println(name + " teleports to " + destination.getName() + " at x=" + x);
            return true;
        }
    }

    private class ExampleInventory implements PlayerInventory {
        private final ItemStack[] items;
        private final String title;

        ExampleInventory(int size, String title) {
            items = new ItemStack[size];
            this.title = title;
        }

        public int getSize() {
            return items.length;
        }

        public ItemStack getItem(int index) {
            return items[index];
        }

        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }

        public ItemStack[] getContents() {
            return items.clone();
        }

        public void setContents(ItemStack[] contents) {
            for (int i = 0; i < items.length; i++) {
                // Entries past the inventory's size are dropped, whereas a real server's inventory
                // throws IllegalArgumentException for a longer array.
                items[i] = i < contents.length ? contents[i] : null;
            }
        }

        /** Puts each item into the first empty slot; what finds none is given back. */
        public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < added.length; i++) {
                int free = Arrays.asList(items).indexOf(null);
                if (free < 0) {
                    left.put(i, added[i]);
                } else {
                    items[free] = added[i];
                    out.println(title + " gets " + describe(added[i]));
                }
            }
            return left;
        }
    }
}
