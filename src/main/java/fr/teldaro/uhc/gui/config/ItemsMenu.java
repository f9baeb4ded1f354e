/*
 * Shows fifteen game-rule toggles from GameRuleManager in a five-row menu and flips them on click.
 * getContents reads each flag while building the screen, labels the item through format, and
 * places the toggles in three rows of five inside the pane frame from Utils. onClick maps the
 * clicked slot to the same flag, inverts it and reopens this menu. Reopening runs getContents
 * again, so the labels show the new state. The arrow returns to RulesMenu.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.GameRuleManager;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ItemsMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Configuration des règles";
    }

    /**
     * Builds the display name with a green or red state suffix. For example, format("Rod", true)
     * gives "§eRod §8(§aActivé§8)".
     */
    private String format(String name, boolean enabled) {
        if (enabled) return "§e" + name + " §8(§aActivé§8)";
        return "§e" + name + " §8(§cDésactivé§8)";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[getSlots()];

        GameRuleManager manager = UHC.getUhc().getGameManager().getGameConfiguration().getGameRuleManager();
        // Pane positions come from Utils for this row count. The arrow and toggle items set
        // afterwards replace any pane in the same slot.
        for (int i : Utils.getGlassInInventory(getRows()))
            slots[i] = new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(7).setName(" ").toItemStack();
        // 5 * 9 - 5 = 40, the middle slot of the bottom row.
        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        // The toggle rows start at slots 11, 20 and 29 and each spans columns 2 to 6, leaving two
        // columns free on each side.
        slots[11] = new ItemBuilder(Material.DIAMOND_HELMET).setName(format("Casque en Diamant", manager.isDiamondHelmet())).toItemStack();
        slots[12] = new ItemBuilder(Material.DIAMOND_CHESTPLATE).setName(format("Plastron en Diamant", manager.isDiamondChestPlate())).toItemStack();
        slots[13] = new ItemBuilder(Material.DIAMOND_LEGGINGS).setName(format("Pantalon en Diamant", manager.isDiamondLeggings())).toItemStack();
        slots[14] = new ItemBuilder(Material.DIAMOND_BOOTS).setName(format("Bottes en Diamant", manager.isDiamondBoots())).toItemStack();
        slots[15] = new ItemBuilder(Material.DIAMOND_SWORD).setName(format("Epée en Diamant", manager.isDiamondSword())).toItemStack();

        slots[20] = new ItemBuilder(Material.DIAMOND_PICKAXE).setName(format("DigDown", manager.isDigDown())).toItemStack();
        slots[21] = new ItemBuilder(Material.BRICK).setName(format("Towers", manager.isTowers())).toItemStack();
        slots[22] = new ItemBuilder(Material.LAVA_BUCKET).setName(format("iPvP", manager.isiPvP())).toItemStack();
        slots[23] = new ItemBuilder(Material.IRON_SPADE).setName(format("Spleef", manager.isSpleef())).toItemStack();
        slots[24] = new ItemBuilder(Material.TRAP_DOOR).setName(format("Traps", manager.isTraps())).toItemStack();

        slots[29] = new ItemBuilder(Material.FISHING_ROD).setName(format("Rod", manager.isRod())).toItemStack();
        // This uses the same lava bucket material as slot 22, which is why onClick picks the rule
        // by slot and not by item type.
        slots[30] = new ItemBuilder(Material.LAVA_BUCKET).setName(format("Lave", manager.isLava())).toItemStack();
        slots[31] = new ItemBuilder(Material.BOW).setName(format("Arc", manager.isBow())).toItemStack();
        slots[32] = new ItemBuilder(Material.FLINT_AND_STEEL).setName(format("Briquet", manager.isFlintAndSteel())).toItemStack();
        slots[33] = new ItemBuilder(Material.SNOW_BALL).setName(format("Projectiles", manager.isProjectiles())).toItemStack();

        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        // Only the arrow is checked by type; every other action depends on the slot number.
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }

        GameRuleManager manager = UHC.getUhc().getGameManager().getGameConfiguration().getGameRuleManager();
        // Each case reads the current value, writes its negation and reopens the menu. Slots
        // without a case, such as the panes, match nothing and change nothing.
        switch (slot) {
            // Reopening through getClass() rebuilds this menu, so the new state appears in the
            // label right after the click.
            case 11: manager.setDiamondHelmet(!manager.isDiamondHelmet()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 12: manager.setDiamondChestPlate(!manager.isDiamondChestPlate()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 13: manager.setDiamondLeggings(!manager.isDiamondLeggings()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 14: manager.setDiamondBoots(!manager.isDiamondBoots()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 15: manager.setDiamondSword(!manager.isDiamondSword()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 20: manager.setDigDown(!manager.isDigDown()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 21: manager.setTowers(!manager.isTowers()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 22: manager.setiPvP(!manager.isiPvP()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 23: manager.setSpleef(!manager.isSpleef()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 24: manager.setTraps(!manager.isTraps()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 29: manager.setRod(!manager.isRod()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 30: manager.setLava(!manager.isLava()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 31: manager.setBow(!manager.isBow()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 32: manager.setFlintAndSteel(!manager.isFlintAndSteel()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
            case 33: manager.setProjectiles(!manager.isProjectiles()); manager.getGameManager().getGuiManager().open(player, getClass()); break;
        }
    }

    @Override
    public int getRows() {
        return 5;
    }
}
