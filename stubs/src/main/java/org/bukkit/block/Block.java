// Stand-in of the Bukkit 1.8.8 API (org.bukkit.block.Block): only what the UHC plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();
    Location getLocation();
    Material getType();
    void setType(Material type);
    Block getRelative(BlockFace face);
    int getX();
    int getY();
    int getZ();
}
