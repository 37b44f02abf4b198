// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
