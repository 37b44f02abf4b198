// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.entity;

public interface Player extends HumanEntity {
    String getDisplayName();

    void chat(String msg);
}
