// Stand-in of the Bukkit 1.8.8 API (org.bukkit.enchantments.Enchantment): only what the UHC plug-in calls.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL", 4) {};
    public static final Enchantment THORNS = new Enchantment(7, "THORNS", 3) {};
    public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL", 5) {};
    public static final Enchantment KNOCKBACK = new Enchantment(19, "KNOCKBACK", 2) {};
    public static final Enchantment FIRE_ASPECT = new Enchantment(20, "FIRE_ASPECT", 2) {};
    public static final Enchantment DIG_SPEED = new Enchantment(32, "DIG_SPEED", 5) {};
    public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY", 3) {};
    public static final Enchantment ARROW_DAMAGE = new Enchantment(48, "ARROW_DAMAGE", 5) {};
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment(49, "ARROW_KNOCKBACK", 2) {};
    public static final Enchantment ARROW_FIRE = new Enchantment(50, "ARROW_FIRE", 1) {};
    public static final Enchantment ARROW_INFINITE = new Enchantment(51, "ARROW_INFINITE", 1) {};

    private final int id;
    private final String name;
    private final int maxLevel;

    protected Enchantment(int id, String name, int maxLevel) {
        this.id = id;
        this.name = name;
        this.maxLevel = maxLevel;
        byName.put(name, this);
    }

    public String getName() { return name; }
    public int getMaxLevel() { return maxLevel; }

    @Override
    public String toString() { return name; }

    /**
     * Knows only the eleven constants above, so a name such as LOOT_BONUS_MOBS, which Bukkit
     * resolves, gives null here.
     */
    public static Enchantment getByName(String name) { return byName.get(name); }
}
