// Stand-in of the Bukkit 1.8.8 API (org.bukkit.World): only what the UHC plug-in calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Declares only a subset of Bukkit's World methods.
 */
public interface World {
    String getName();
    WorldBorder getWorldBorder();
    int getHighestBlockYAt(int x, int z);
    boolean setGameRuleValue(String rule, String value);
    Item dropItemNaturally(Location location, ItemStack item);
    Block getBlockAt(int x, int y, int z);
    Block getBlockAt(Location location);
    long getTime();
    void setTime(long time);
    boolean getPVP();
    void setPVP(boolean pvp);
    void loadChunk(int x, int z);
    boolean isChunkLoaded(int x, int z);
    Location getSpawnLocation();
}
