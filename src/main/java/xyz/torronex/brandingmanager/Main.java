/*
 * Bukkit plugin entry point that binds chat commands for server branding links to executors from
 * the branding package and handles its own admin command. On enable it publishes itself through
 * the static instance field. It then writes the bundled config.yml if none exists. The executors
 * read every flag and message through config() on each call, so a reload takes effect on their
 * next command.
 */
package xyz.torronex.brandingmanager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.torronex.brandingmanager.branding.Discord;
import xyz.torronex.brandingmanager.branding.Shop;
import xyz.torronex.brandingmanager.branding.Teamspeak;
import xyz.torronex.brandingmanager.branding.Twitter;
import xyz.torronex.brandingmanager.branding.Website;

public class Main extends JavaPlugin {

    /**
     * Set in onEnable; the branding executors reach config() through it, so it must be assigned
     * before any of their commands can run.
     */
    public static Main instance;
    /**
     * Shown only in the admin command's status listing.
     */
    public static String ver = "1.2.5";

    public void onEnable() {
        instance = this;
        getLogger().info("has been enabled!");
        getLogger().info("Developed by SampleMaker");
        // Writes the bundled config.yml only when no file exists yet, so settings an admin has
        // edited are kept.
        saveDefaultConfig();
        // Each name must be declared in plugin.yml, or getCommand returns null. Website and Shop
        // are each bound to two commands through separate instances, which hold no state of their
        // own.
        getCommand("Website").setExecutor(new Website());
        getCommand("forums").setExecutor(new Website());
        getCommand("store").setExecutor(new Shop());
        getCommand("Shop").setExecutor(new Shop());
        getCommand("Teamspeak").setExecutor(new Teamspeak());
        getCommand("Discord").setExecutor(new Discord());
        getCommand("Twitter").setExecutor(new Twitter());

    }

    public void onDisable() {
        saveDefaultConfig();
        getLogger().info("has been disabled!");
    }
    /**
     * Reads a string setting and turns '&' colour codes into section-sign codes, e.g. "&aEnabled"
     * becomes green "Enabled". Callers compare the result, so a flag written with colour codes no
     * longer matches plain "Enabled" or "Disabled".
     */
    public String config(String key) {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString(key));
    }


    /**
     * Handles commands bound to no other executor, including the admin command. With no arguments
     * it prints the version and each *Enabled flag. With the single argument reloadconfig it
     * re-reads the file. Any other argument list produces no output.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("brandingmanager")||cmd.getName().equalsIgnoreCase("bm")) {
            if(sender.hasPermission("brandingmanager.manage")) {
                if(args.length == 0) {
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "======================================");
                    sender.sendMessage(ChatColor.RED + "Branding Manager Version: " + ChatColor.GREEN+ver);
                    sender.sendMessage(ChatColor.GREEN + "Discord Branding is: " + instance.config("DiscordEnabled"));
                    sender.sendMessage(ChatColor.GREEN + "Teamspeak Branding is: " + instance.config("TeamspeakEnabled"));
                    sender.sendMessage(ChatColor.GREEN + "Shop Branding is: " + instance.config("ShopEnabled"));
                    sender.sendMessage(ChatColor.GREEN+ "Website Branding is: " + instance.config("WebsiteEnabled"));
                    sender.sendMessage(ChatColor.GREEN + "Twitter Branding is: " + instance.config("TwitterEnabled"));
                    sender.sendMessage(ChatColor.GOLD + "" +ChatColor.BOLD + "Developed by SampleMaker, http://plugin-maker.example");
                    sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "======================================");
                    sender.sendMessage("");
                    }
                    if(args.length == 1) {
                        if (args[0].equalsIgnoreCase("reloadconfig")) {
                               // Replaces the in-memory configuration from disk, so the branding
                               // executors see new values on their next command without a restart.
                               reloadConfig();
                               sender.sendMessage(ChatColor.RED + "Configuration reloaded!");
                        }
                    }
                } else {
                sender.sendMessage(ChatColor.RED + "You do not have permission to use this command, The permission is: brandingmanager.manage");
            }


        }
        // Returning false also makes Bukkit send the command's usage text from plugin.yml.
        return false;
    }
}
