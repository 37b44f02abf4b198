// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private Meta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        // Every type gets a meta here, while Bukkit's getItemMeta gives null for air.
        meta = type == Material.PLAYER_HEAD ? new Skull() : new Meta();
    }

    /** The data value changes nothing on the 1.13 materials that this stand-in knows. */
    @Deprecated
    public ItemStack(Material type, int amount, short damage) {
        this(type, amount);
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount);
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /** A copy: what is changed on it counts once it is given back to setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // A null meta fails here, whereas Bukkit clears the meta and returns true.
        meta = ((Meta) itemMeta).copy();
        return true;
    }

    private static class Meta implements ItemMeta, Cloneable {
        private String displayName;
        private List<String> lore;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        Meta copy() {
            try {
                return (Meta) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static class Skull extends Meta implements SkullMeta {
        private String owner;

        public boolean setOwner(String owner) {
            this.owner = owner;
            return true;
        }
    }
}
