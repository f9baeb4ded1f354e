// Stand-in of the Bukkit 1.8.8 API (org.bukkit.potion.PotionEffect): only what the UHC plug-in calls.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    /**
     * Ambient and particles are discarded here, unlike Bukkit.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }

    public PotionEffectType getType() { return type; }
    public int getAmplifier() { return amplifier; }
}
