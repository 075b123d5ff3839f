// Stand-in for the Bukkit server API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
    private final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private File configFile;
    private ClassLoader loader;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the server before onEnable: the plug-in's name, data folder, class loader and declared commands with their usage. */
    public void init(String name, File dataFolder, ClassLoader loader, Map<String, String> usages) {
        this.configFile = new File(dataFolder, "config.yml");
        this.loader = loader;
        usages.forEach((command, usage) -> commands.put(command, new PluginCommand(command, usage, this)));
        logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                System.out.println("[" + name + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The declared command of that name, matched without regard to case, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Bukkit also uses the bundled config.yml as defaults for missing keys; this stub does
        // not.
        config = new FileConfiguration();
        config.load(configFile);
    }

    /** Copies the bundled config.yml to the data folder only when no file is there yet. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream bundled = loader.getResourceAsStream("config.yml")) {
            configFile.getParentFile().mkdirs();
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
