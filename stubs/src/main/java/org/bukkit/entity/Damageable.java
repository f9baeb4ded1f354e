// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.Damageable): only what the UHC plug-in calls.
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();
    void setHealth(double health);
    double getMaxHealth();
    void setMaxHealth(double health);
    void damage(double amount);
}
