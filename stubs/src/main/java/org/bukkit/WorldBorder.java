// Stand-in of the Bukkit 1.8.8 API (org.bukkit.WorldBorder): only what the UHC plug-in calls.
package org.bukkit;

public interface WorldBorder {
    void setCenter(double x, double z);
    Location getCenter();
    void setSize(double size);
    void setSize(double newSize, long seconds);
    double getSize();
}
