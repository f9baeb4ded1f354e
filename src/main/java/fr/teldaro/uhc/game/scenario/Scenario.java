/*
 * Contract for a selectable game scenario: name, icon, description lines, enabled flag and start
 * hook.
 */
package fr.teldaro.uhc.game.scenario;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public interface Scenario {

    void onStart();

    ItemStack getIcon();

    List<String> getDescription();

    String getName();

    boolean isEnabled();

}
