/*
 * Contract of a game module: its name, start, day, night and episode hooks, flags for eternal day
 * and roles, and a main menu given by a row count, a content supplier and a click handler.
 */
package fr.teldaro.uhc.module;

import java.util.function.Supplier;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface Module {

    String getName();

    void onStart();

    boolean hasEternalDay();

    void onDay();

    void onNight();

    void onNextEpisode();

    boolean hasRoles();

    void onRoleEnable();

    Supplier<ItemStack[]> mainInventoryContent(Player player);

    void onMainInventoryClick(Player player, Inventory inventory, ItemStack current, int slot);

    int mainInventorySize();
}
