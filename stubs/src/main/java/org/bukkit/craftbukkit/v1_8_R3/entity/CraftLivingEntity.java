// Stand-in of CraftBukkit 1.8.8: a living entity (type, location, health, potion effects).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftLivingEntity implements LivingEntity {

    private final EntityType type;
    protected Location location;
    protected UUID uuid = UUID.randomUUID();
    protected double health = 20, maxHealth = 20;
    protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public CraftLivingEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public UUID getUniqueId() { return uuid; }
    public EntityType getType() { return type; }
    public double getHealth() { return health; }
    /**
     * Out-of-range values are clamped to 0 to max health, where CraftBukkit throws
     * IllegalArgumentException.
     */
    public void setHealth(double h) { health = Math.max(0, Math.min(h, maxHealth)); }
    public double getMaxHealth() { return maxHealth; }
    public void damage(double d) { setHealth(health - d); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
    public boolean hasPotionEffect(PotionEffectType t) { return effects.containsKey(t); }
    public void removePotionEffect(PotionEffectType t) { effects.remove(t); }
    public boolean teleport(Entity e) { return teleport(e.getLocation()); }

    public boolean teleport(Location l) {
        location = l.clone();
        return true;
    }

    public void setMaxHealth(double m) {
        maxHealth = m;
        setHealth(health);
    }

    /**
     * This always replaces the effect and returns true, while CraftBukkit's unforced add returns
     * false if the type is already active.
     */
    public boolean addPotionEffect(PotionEffect e) {
        effects.put(e.getType(), e);
        return true;
    }
}
