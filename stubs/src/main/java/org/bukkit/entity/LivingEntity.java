// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.LivingEntity): only what the UHC plug-in calls.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Damageable {
    boolean addPotionEffect(PotionEffect effect);
    void removePotionEffect(PotionEffectType type);
    Collection<PotionEffect> getActivePotionEffects();
    boolean hasPotionEffect(PotionEffectType type);
}
