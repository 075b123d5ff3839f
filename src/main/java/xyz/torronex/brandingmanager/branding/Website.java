/*
 * Answers both the website and forums commands with the configured, colour-coded Website message
 * between grey strikethrough rules, or with the shared disabled message when the WebsiteEnabled
 * flag says so.
 */
package xyz.torronex.brandingmanager.branding;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.torronex.brandingmanager.Main;

public class Website implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        // Both names share one setting, so forums shows the same text as website.
        if(cmd.getName().equalsIgnoreCase("website") || cmd.getName().equalsIgnoreCase("forums")) {
            // Checking for the configuration result
            if (Main.instance.config("WebsiteEnabled").equalsIgnoreCase("Enabled")) {
                // Getting the website address and color codes
                sender.sendMessage("");
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------------");
                sender.sendMessage(Main.instance.config("Website"));
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------------");
                sender.sendMessage("");

            }
        }
        // Sits outside the name check, so the disabled message goes out for any command reaching
        // this executor. A flag value other than Enabled or Disabled sends nothing.
        if(Main.instance.config("WebsiteEnabled").equalsIgnoreCase("Disabled")) {
            sender.sendMessage(Main.instance.config("DisabledMessage"));
        }
        // Returning false also makes Bukkit send the command's usage text.
        return false;
    }
}
