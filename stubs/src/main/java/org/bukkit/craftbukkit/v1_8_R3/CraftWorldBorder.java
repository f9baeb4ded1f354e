// Stand-in of CraftBukkit 1.8.8: world border that shrinks linearly, one step per tick.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldBorder;

public class CraftWorldBorder implements WorldBorder {

    private final World world;
    private double x, z, size = 60000000, target = size, step;

    public CraftWorldBorder(World world) {
        this.world = world;
    }

    public void setCenter(double x, double z) {
        this.x = x;
        this.z = z;
    }

    public Location getCenter() { return new Location(world, x, 0, z); }
    public double getSize() { return size; }
    public void setSize(double s) { size = target = s; }

    /**
     * Unlike the real border, sizes are not clamped to 1–60,000,000 and change only when tick() is
     * called.
     */
    public void setSize(double s, long seconds) {
        if (seconds <= 0) setSize(s);
        else {
            target = s;
            step = (size - s) / (seconds * 20);
        }
    }

    public void tick() {
        if (size != target) size = Math.abs(size - target) <= Math.abs(step) ? target : size - step;
    }
}
