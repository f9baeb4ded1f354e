// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.entity.EntityDamageEvent): only what the UHC plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    private final DamageCause cause;
    /**
     * Fixed at construction; Bukkit also offers setDamage to change it.
     */
    private final double damage;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
        super(entity);
        this.cause = cause;
        this.damage = damage;
    }

    public double getDamage() { return damage; }
    public DamageCause getCause() { return cause; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }

    public enum DamageCause { CONTACT, ENTITY_ATTACK, FALL, FIRE, LAVA, CUSTOM }
}
