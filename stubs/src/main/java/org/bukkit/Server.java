// Stand-in for the Bukkit server API: a small server that loads plug-in jars from plugins/ and runs
// each line of its input as a console command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /** Reads the loader's plugin.yml, creates its main class, hands it its commands and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> descriptor;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            descriptor = new Yaml().load(in);
        }
        Map<String, String> usages = new LinkedHashMap<>();
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) descriptor.get("commands");
        if (commands != null) {
            // Only usage is read from each declared command, unlike Bukkit, which also registers
            // its aliases and checks its declared permission before running it.
            commands.forEach((name, command) -> usages.put(name, command == null ? null : (String) command.get("usage")));
        }
        String name = descriptor.get("name").toString();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(descriptor.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name), loader, usages);
        plugin.onEnable();
        plugins.add(plugin);
    }

    /** Runs a command line: the first word picks a plug-in's command without regard to case. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        // Bukkit's dispatchCommand also searches its built-in commands before reporting an unknown
        // one; here only loaded plug-ins are tried.
        sender.sendMessage("Unknown command.");
    }

    public void disable() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File("plugins"));
        File[] jars = server.pluginsFolder.listFiles((folder, file) -> file.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            public boolean hasPermission(String name) {
                return true;
            }
        };
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            line = line.trim().replaceFirst("^/", "");
            if (line.equalsIgnoreCase("stop")) {
                break;
            }
            server.dispatch(console, line);
        }
        server.disable();
    }
}
