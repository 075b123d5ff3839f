/*
 * Answers the Teamspeak command with the configured, colour-coded Teamspeak message framed by grey
 * strikethrough rules, or with the shared disabled message when the TeamspeakEnabled flag says so.
 */
package xyz.torronex.brandingmanager.branding;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.torronex.brandingmanager.Main;

public class Teamspeak implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("Teamspeak")) {
            // Checking for the configuration result
            if (Main.instance.config("TeamspeakEnabled").equalsIgnoreCase("Enabled")) {
                // Getting the teamspeak address and color codes
                sender.sendMessage("");
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------------");
                // The whole Teamspeak setting is sent as a single chat message after colour codes
                // are translated.
                sender.sendMessage(Main.instance.config("Teamspeak"));
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------------");
                sender.sendMessage("");

            }
        }
        // Sits outside the name check, so the disabled message goes out for any command reaching
        // this executor. A flag value other than Enabled or Disabled sends nothing.
        if(Main.instance.config("TeamspeakEnabled").equalsIgnoreCase("Disabled")) {
            sender.sendMessage(Main.instance.config("DisabledMessage"));
        }
        return false;
    }
}
