// Stand-in of CraftBukkit 1.8.8: a block position whose type lives in the world's map.
package org.bukkit.craftbukkit.v1_8_R3.block;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class CraftBlock implements Block {

    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private List<Integer> key() { return Arrays.asList(x, y, z); }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
    /**
     * Type is read from the world's blocks map by x, y, z, and an unset position reads as AIR,
     * where CraftBukkit reads chunk data.
     */
    public Material getType() { return world.blocks.getOrDefault(key(), Material.AIR); }
    public Block getRelative(BlockFace f) { return new CraftBlock(world, x + f.getModX(), y + f.getModY(), z + f.getModZ()); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public void setType(Material m) {
        if (m == Material.AIR) world.blocks.remove(key());
        else world.blocks.put(key(), m);
    }
}
