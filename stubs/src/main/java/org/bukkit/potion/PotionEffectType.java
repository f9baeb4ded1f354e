// Stand-in of the Bukkit 1.8.8 API (org.bukkit.potion.PotionEffectType): only what the UHC plug-in calls.
package org.bukkit.potion;

/**
 * This holds only eleven types, with no lookup by name or id as in Bukkit.
 */
public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED") {};
    public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW") {};
    public static final PotionEffectType FAST_DIGGING = new PotionEffectType(3, "FAST_DIGGING") {};
    public static final PotionEffectType SLOW_DIGGING = new PotionEffectType(4, "SLOW_DIGGING") {};
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType(5, "INCREASE_DAMAGE") {};
    public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP") {};
    public static final PotionEffectType REGENERATION = new PotionEffectType(10, "REGENERATION") {};
    public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType(11, "DAMAGE_RESISTANCE") {};
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType(12, "FIRE_RESISTANCE") {};
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS") {};
    public static final PotionEffectType ABSORPTION = new PotionEffectType(22, "ABSORPTION") {};

    private final int id;
    private final String name;

    protected PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() { return name; }

    /**
     * This returns the bare name, whereas Bukkit prints the id and name in brackets.
     */
    @Override
    public String toString() { return name; }
}
