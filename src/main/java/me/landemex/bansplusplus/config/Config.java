/*
 * Wraps one YAML file in the plugin data folder. On construction it copies the bundled resource of
 * the same name if the file is missing, then loads it into memory. Callers read and change the
 * in-memory FileConfiguration and call saveConfig to write it back.
 */
package me.landemex.bansplusplus.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
    private final JavaPlugin javaPlugin;
    private final File file;
    private final FileConfiguration config;

    public Config(String name, JavaPlugin javaPlugin){
        this.javaPlugin = javaPlugin;
        file = new File(javaPlugin.getDataFolder(), name);
        // With false, saveResource never overwrites, so the copy happens only when the file is
        // absent, and it needs a resource of that name in the jar.
        if(!file.exists()){
            javaPlugin.saveResource(name, false);
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void saveConfig(boolean async){
        if(async){
            // The async branch schedules a task that calls this method with false, so the write
            // itself runs off the main thread; an IOException is only printed.
            Bukkit.getScheduler().runTaskAsynchronously(javaPlugin, () -> saveConfig(false));
        }else{
            try {
                config.save(file);
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public FileConfiguration getConfig(){
        return config;
    }

    public File getFile(){
        return file;
    }
}
