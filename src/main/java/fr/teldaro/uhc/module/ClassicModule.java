/*
 * Module with no eternal day and no roles. Its day, night and episode hooks set the time of the
 * world named "world" or read the current episode, and broadcast a message. Its one-row menu holds
 * only a back arrow, which reopens the configuration menu.
 */
package fr.teldaro.uhc.module;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.gui.config.ConfigurationMenu;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClassicModule implements Module {

    @Override
    public String getName() {
        return "UHC";
    }

    @Override
    public void onStart() {
        // the classic mode has nothing to prepare
    }

    @Override
    public boolean hasEternalDay() {
        return false;
    }

    @Override
    public void onDay() {
        // In Minecraft's 24000-tick day, 1000 is early morning and 13000 is the start of night.
        Bukkit.getWorld("world").setTime(1000);
        Bukkit.broadcastMessage("§7▎ §eLe jour se lève.");
    }

    @Override
    public void onNight() {
        Bukkit.getWorld("world").setTime(13000);
        Bukkit.broadcastMessage("§7▎ §9La nuit tombe.");
    }

    @Override
    public void onNextEpisode() {
        Bukkit.broadcastMessage("§7▎ §eDébut de l'épisode §6" + UHC.getUhc().getGameManager().getGameConfiguration().getEpisode());
    }

    @Override
    public boolean hasRoles() {
        return false;
    }

    @Override
    public void onRoleEnable() {
    }

    @Override
    public Supplier<ItemStack[]> mainInventoryContent(Player player) {
        // mainInventorySize counts rows, so the array has 9 slots and index 4 is the middle one;
        // the supplier returns this same array.
        ItemStack[] slots = new ItemStack[mainInventorySize() * 9];
        slots[4] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();
        return () -> slots;
    }

    @Override
    public void onMainInventoryClick(Player player, Inventory inventory, ItemStack current, int slot) {
        // The test is on the item type, not the slot.
        if (current.getType() == Material.ARROW) UHC.getUhc().getGameManager().getGuiManager().open(player, ConfigurationMenu.class);
    }

    @Override
    public int mainInventorySize() {
        return 1;
    }
}
