// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    UUID getUniqueId();

    boolean teleport(Entity destination);
}
