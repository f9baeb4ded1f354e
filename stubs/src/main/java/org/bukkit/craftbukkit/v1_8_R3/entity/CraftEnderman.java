// Stand-in of CraftBukkit 1.8.8: an enderman.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;

public class CraftEnderman extends CraftLivingEntity implements Enderman {

    public CraftEnderman(Location location) {
        super(EntityType.ENDERMAN, location);
    }
}
