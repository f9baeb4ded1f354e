// Stand-in of CraftBukkit 1.8.8: in-memory world (blocks set by hand, border, rules, time, chunks).
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.*;

import net.minecraft.server.v1_8_R3.BiomeBase;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {

    private static final int[] BIOMES = {0, 1, 4, 24, 2, 10, 5, 21};
    private final String name;
    private final CraftWorldBorder border = new CraftWorldBorder(this);
    private final Map<String, String> rules = new HashMap<>();
    private final Set<Long> chunks = new HashSet<>();
    public final Map<List<Integer>, Material> blocks = new HashMap<>();
    private long time;
    private boolean pvp = true;

    public CraftWorld(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public CraftWorldBorder getWorldBorder() { return border; }
    /**
     * Always 64 here; the real world returns the highest block of its terrain.
     */
    public int getHighestBlockYAt(int x, int z) { return 64; }
    public boolean setGameRuleValue(String rule, String value) { rules.put(rule, value); return true; }
    public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean getPVP() { return pvp; }
    public void setPVP(boolean pvp) { this.pvp = pvp; }
    /**
     * Only records the coordinates; unlike a real server, no chunk is generated or loaded.
     */
    public void loadChunk(int x, int z) { chunks.add((long) x << 32 | z & 0xffffffffL); }
    public boolean isChunkLoaded(int x, int z) { return chunks.contains((long) x << 32 | z & 0xffffffffL); }
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    public Item dropItemNaturally(Location l, ItemStack item) {
        ((CraftServer) Bukkit.getServer()).log("[drop] " + name + " " + l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ() + ": " + item);
        return new CraftItem(l, item);
    }

    public String biomeAt(int x, int z) {
        return BiomeBase.getBiomes()[BIOMES[Math.floorMod((x >> 4) * 31 + (z >> 4) * 17, 8)]].ah;
    }
}
