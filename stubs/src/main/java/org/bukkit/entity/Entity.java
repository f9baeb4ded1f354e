// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.Entity): only what the UHC plug-in calls.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    boolean teleport(Entity destination);
    UUID getUniqueId();
    EntityType getType();
}
