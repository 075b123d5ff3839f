/*
 * Answers both the store and shop commands with the configured, colour-coded Shop message between
 * grey strikethrough rules, or with the shared disabled message when the ShopEnabled flag says so.
 */
package xyz.torronex.brandingmanager.branding;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.torronex.brandingmanager.Main;

public class Shop implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        // The two names cover both registrations made in the plugin's enable step; the comparison
        // ignores letter case.
        if(cmd.getName().equalsIgnoreCase("store") || cmd.getName().equalsIgnoreCase("shop")) {
            // Checking for the configuration result
            if (Main.instance.config("ShopEnabled").equalsIgnoreCase("Enabled")) {
                // Getting the shop address and color codes
                sender.sendMessage("");
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------------");
                sender.sendMessage(Main.instance.config("Shop"));
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------------");
                sender.sendMessage("");

            }
        }
        // Sits outside the name check, so it applies to any command routed here. A flag value
        // other than Enabled or Disabled sends nothing.
        if(Main.instance.config("ShopEnabled").equalsIgnoreCase("Disabled")) {
            sender.sendMessage(Main.instance.config("DisabledMessage"));
        }
        return false;
    }
}
