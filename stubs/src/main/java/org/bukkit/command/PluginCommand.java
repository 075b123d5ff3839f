// Stand-in for the Bukkit server API: a command that a plug-in's plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;
    private final String usage;

    public PluginCommand(String name, String usage, CommandExecutor owner) {
        super(name);
        this.usage = usage;
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false, sends the declared usage, if any. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Sent as is; Bukkit substitutes <command> first.
        if (!executor.onCommand(sender, this, label, args) && usage != null) {
            sender.sendMessage(usage);
        }
    }
}
