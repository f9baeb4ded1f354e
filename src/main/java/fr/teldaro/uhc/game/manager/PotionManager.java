/*
 * Enum of potion options, each with a display name, an icon material and an enabled flag that
 * starts false for all seven.
 */
package fr.teldaro.uhc.game.manager;

import org.bukkit.Material;

public enum PotionManager {

    POTION(false, "Potions", Material.BREWING_STAND_ITEM),
    REGEN(false, "Regeneration", Material.GHAST_TEAR),
    SPEED(false, "Speed", Material.SUGAR),
    STRENGTH(false, "Force", Material.BLAZE_POWDER),
    POISON(false, "Poison", Material.FERMENTED_SPIDER_EYE),
    FIRE(false, "Fire Resistance", Material.MAGMA_CREAM),
    LVL(false, "Level 2", Material.GLOWSTONE_DUST);

    private final String name;
    private final Material material;

    /**
     * This field is not final, and each enum constant is a single shared instance. So toggling one
     * changes it for every reader until it is toggled back, and nothing here resets it.
     */
    private boolean enabled;

    PotionManager(boolean enabled, String name, Material material) {
        this.enabled = enabled;
        this.name = name;
        this.material = material;
    }

    public String getName() {
        return name;
    }

    public Material getMaterial() {
        return material;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void toggleEnabled() {
        this.enabled = !enabled;
    }
}
