// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.command;

/** A command that plugin.yml declares; its executor runs it. */
public final class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false, the sender gets the usage, if plugin.yml gives one. */
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        boolean handled = executor.onCommand(sender, this, commandLabel, args);
        if (!handled && usage != null) sender.sendMessage(usage.replace("<command>", commandLabel));
        return handled;
    }
}
