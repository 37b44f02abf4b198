// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    @Deprecated
    boolean setOwner(String owner);
}
