// Stand-in of CraftBukkit 1.8.8: a dropped item entity.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem implements Item {

    private final UUID uuid = UUID.randomUUID();
    private final ItemStack item;
    private Location location;

    public CraftItem(Location location, ItemStack item) {
        this.location = location.clone();
        this.item = item;
    }

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public boolean teleport(Entity e) { return teleport(e.getLocation()); }
    public UUID getUniqueId() { return uuid; }
    public EntityType getType() { return EntityType.DROPPED_ITEM; }
    public ItemStack getItemStack() { return item; }

    /**
     * Always succeeds; CraftBukkit returns false for a dead entity or one carrying a passenger.
     */
    public boolean teleport(Location l) {
        location = l.clone();
        return true;
    }
}
