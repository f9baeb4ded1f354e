/*
 * Once onStart registers it, adds Efficiency III and Unbreaking III to every crafted pickaxe, axe
 * or shovel, picked by material name.
 */
package fr.teldaro.uhc.game.scenario.list;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.scenario.Scenario;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class HasteyBoys implements Scenario, Listener {

    @Override
    public void onStart() {
        Bukkit.getPluginManager().registerEvents(this, UHC.getUhc());
    }

    @Override
    public ItemStack getIcon() {
        return new ItemStack(Material.DIAMOND_PICKAXE);
    }

    @Override
    public List<String> getDescription() {
        return Arrays.asList("§7Les pioches, haches et pelles fabriquées", "§7sont enchantées Efficacité III et", "§7Solidité III.");
    }

    @Override
    public String getName() {
        return "HasteyBoys";
    }

    @Override
    public boolean isEnabled() {
        return UHC.getUhc().getGameManager().getScenarioManager().isEnabled(this);
    }

    @EventHandler
    public void onCraft(CraftItemEvent event) {
        ItemStack item = event.getCurrentItem();
        String type = item.getType().name();
        // Matching on the name suffix covers every tier at once, such as WOOD_PICKAXE or
        // DIAMOND_SPADE; swords and hoes fall through.
        if (!type.endsWith("_PICKAXE") && !type.endsWith("_AXE") && !type.endsWith("_SPADE")) return;

        // addEnchantment throws when the level is out of range or the item can't take the
        // enchantment. Level 3 is within range for both, and every tool kind matched above accepts
        // them.
        item.addEnchantment(Enchantment.DIG_SPEED, 3);
        item.addEnchantment(Enchantment.DURABILITY, 3);
    }
}
