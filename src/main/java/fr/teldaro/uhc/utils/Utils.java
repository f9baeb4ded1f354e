/*
 * Static helpers used across the plugin for host checks, menu layout, text formatting and armor
 * type tests.
 */
package fr.teldaro.uhc.utils;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.GameManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {

    private final GameManager gameManager;

    public Utils(GameManager gameManager) {
        this.gameManager = gameManager;
    }

    public static boolean isCoHost(Player player) {
        GameManager manager = UHC.getUhc().getGameManager();
        // A player counts when their name matches the main host's, by a case-sensitive equals, or
        // appears in the co-host list.
        return player.getName().equals(manager.getHost()) || manager.getHosts().contains(player.getName());
    }

    public static BaseComponent[] hoverEvent(String text) {
        return TextComponent.fromLegacyText(text);
    }

    public static int[] getGlassInInventory(int rows) {
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < rows * 9; i++) {
            int column = i % 9;
            // Keeps the frame of a rows × 9 menu. With 3 rows, that is slots 0–8, 18–26, 9 and 17:
            // 20 slots in ascending order. With 1 row, all 9 slots are kept.
            if (i < 9 || i >= (rows - 1) * 9 || column == 0 || column == 8) slots.add(i);
        }
        return slots.stream().mapToInt(Integer::intValue).toArray();
    }

    public static String getFormattedTime(int seconds) {
        // Minutes are not wrapped into hours: 3725 seconds gives "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getDecimalFormat(double number, boolean withoutDecimals) {
        // DecimalFormat rounds half to even, so without decimals 2.5 gives "2" and 3.5 gives "4".
        // The decimal separator follows the default locale.
        return new DecimalFormat(withoutDecimals ? "0" : "0.00").format(number);
    }

    public static String getFormat(int i) {
        // Zero or any negative value reads as disabled.
        if (i <= 0) return "§cDésactivé";
        return String.valueOf(i);
    }

    public static boolean isDiamondArmor(ItemStack item) {
        Material type = item.getType();
        return type == Material.DIAMOND_HELMET || type == Material.DIAMOND_CHESTPLATE || type == Material.DIAMOND_LEGGINGS || type == Material.DIAMOND_BOOTS;
    }

    public static boolean isIronArmor(ItemStack item) {
        Material type = item.getType();
        return type == Material.IRON_HELMET || type == Material.IRON_CHESTPLATE || type == Material.IRON_LEGGINGS || type == Material.IRON_BOOTS;
    }
}
