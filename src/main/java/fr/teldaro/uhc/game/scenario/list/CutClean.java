/*
 * Turns mined iron and gold ore straight into ingots and cooks the raw meat that dying entities
 * drop. Both handlers act only after onStart has registered this instance with the plugin. Whether
 * the scenario is on is held by the scenario manager, which isEnabled queries.
 */
package fr.teldaro.uhc.game.scenario.list;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.scenario.Scenario;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class CutClean implements Scenario, Listener {

    @Override
    public void onStart() {
        Bukkit.getPluginManager().registerEvents(this, UHC.getUhc());
    }

    @Override
    public ItemStack getIcon() {
        return new ItemStack(Material.IRON_INGOT);
    }

    @Override
    public List<String> getDescription() {
        return Arrays.asList("§7Les minerais de fer et d'or donnent", "§7directement des lingots, et les animaux", "§7de la viande cuite.");
    }

    @Override
    public String getName() {
        return "CutClean";
    }

    @Override
    public boolean isEnabled() {
        return UHC.getUhc().getGameManager().getScenarioManager().isEnabled(this);
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        // Only iron and gold ore map to an ingot; any other block gives null and is left to the
        // server.
        Material ingot = block.getType() == Material.IRON_ORE ? Material.IRON_INGOT : block.getType() == Material.GOLD_ORE ? Material.GOLD_INGOT : null;
        if (ingot == null) return;

        // The ore is replaced by air by hand, and exactly one ingot is dropped at its location,
        // whatever tool broke it.
        block.setType(Material.AIR);
        block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(ingot));
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        // Drops are changed in place on the event's own list, so the cooked type drops instead of
        // the raw one and keeps its amount.
        for (ItemStack drop : event.getDrops()) {
            switch (drop.getType()) {
                case RAW_BEEF: drop.setType(Material.COOKED_BEEF); break;
                case PORK: drop.setType(Material.GRILLED_PORK); break;
                case RAW_CHICKEN: drop.setType(Material.COOKED_CHICKEN); break;
                case MUTTON: drop.setType(Material.COOKED_MUTTON); break;
                case RABBIT: drop.setType(Material.COOKED_RABBIT); break;
            }
        }
    }
}
