// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in read from the plugin.yml beside its classes; its data folder is plugins/NAME in the
 * server folder.
 */
public abstract class JavaPlugin implements Plugin {
    private final Map<String, Object> description;
    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public JavaPlugin() {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dataFolder = new File("plugins", getName());
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    /** Copies a file out of the plug-in jar into the data folder. */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if (in == null) throw new IllegalArgumentException(resourcePath + " is not in the plug-in jar");
            if (file.exists() && !replace) return;
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The command that plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared == null || !declared.containsKey(name)) return null;
        return commands.computeIfAbsent(name, key -> {
            Map<?, ?> command = (Map<?, ?>) declared.get(key);
            return new PluginCommand(key, command == null ? null : (String) command.get("usage"));
        });
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }

    public String getName() {
        return (String) description.get("name");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
