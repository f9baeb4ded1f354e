/*
 * Keeps one instance of each menu, keyed by its concrete class, and opens menus on demand.
 * registersGUI fills the registry once at startup. open looks a class up and builds a fresh Bukkit
 * inventory from that menu's slot count, title and the contents it produces for the given player.
 */
package fr.teldaro.uhc.game.manager;

import fr.teldaro.uhc.gui.config.BorderMenu;
import fr.teldaro.uhc.gui.config.ConfigurationMenu;
import fr.teldaro.uhc.gui.config.CycleMenu;
import fr.teldaro.uhc.gui.config.DeathInventoryMenu;
import fr.teldaro.uhc.gui.config.DiamondMenu;
import fr.teldaro.uhc.gui.config.DimensionsMenu;
import fr.teldaro.uhc.gui.config.DropsMenu;
import fr.teldaro.uhc.gui.config.EnchantmentsMenu;
import fr.teldaro.uhc.gui.config.InventoryMenu;
import fr.teldaro.uhc.gui.config.ItemsMenu;
import fr.teldaro.uhc.gui.config.ModuleMenu;
import fr.teldaro.uhc.gui.config.PotionsMenu;
import fr.teldaro.uhc.gui.config.PvPMenu;
import fr.teldaro.uhc.gui.config.RulesMenu;
import fr.teldaro.uhc.gui.config.ScenarioMenu;
import fr.teldaro.uhc.gui.config.SlotsMenu;
import fr.teldaro.uhc.gui.player.PlayerDeathInventoryMenu;
import fr.teldaro.uhc.gui.player.PlayerInventoryMenu;
import fr.teldaro.uhc.gui.player.PlayerRulesMenu;
import fr.teldaro.uhc.gui.player.PlayerScenarioMenu;
import fr.teldaro.uhc.utils.inventory.CustomInventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GuiManager {

    /**
     * This map is public and mutable, so other code can add or replace entries directly. A second
     * put for the same class replaces the earlier instance.
     */
    public Map<Class<? extends CustomInventory>, CustomInventory> registeredMenus;
    private final GameManager gameManager;

    public GuiManager(GameManager gameManager) {
        this.registeredMenus = new HashMap<>();
        this.gameManager = gameManager;
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    private void addMenu(CustomInventory menu) {
        registeredMenus.put(menu.getClass(), menu);
    }

    /**
     * Unregistered classes are ignored with no message. A new inventory is made on every call, so
     * its contents reflect the player at the moment the menu opens. Bukkit expects the slot count
     * to be a multiple of 9.
     */
    public void open(Player player, Class<? extends CustomInventory> menuClass) {
        if (!registeredMenus.containsKey(menuClass)) return;
        CustomInventory menu = registeredMenus.get(menuClass);
        Inventory inv = Bukkit.createInventory(null, menu.getSlots(), menu.getName());
        inv.setContents(menu.getContents(player).get());
        player.openInventory(inv);
    }

    /**
     * Registers twenty menus and returns this, so the GameManager constructor can chain the call.
     * Calling it again swaps in new instances of the same classes.
     */
    public GuiManager registersGUI() {
        addMenu(new ConfigurationMenu());
        addMenu(new RulesMenu());
        addMenu(new ScenarioMenu());
        addMenu(new SlotsMenu());
        addMenu(new DropsMenu());
        addMenu(new DimensionsMenu());
        addMenu(new EnchantmentsMenu());
        addMenu(new PotionsMenu());
        addMenu(new DiamondMenu());
        addMenu(new InventoryMenu());
        addMenu(new DeathInventoryMenu());
        addMenu(new BorderMenu());
        addMenu(new PvPMenu());
        addMenu(new CycleMenu());
        addMenu(new ItemsMenu());
        addMenu(new PlayerScenarioMenu());
        addMenu(new PlayerRulesMenu());
        addMenu(new PlayerInventoryMenu());
        addMenu(new PlayerDeathInventoryMenu());
        addMenu(new ModuleMenu());
        return this;
    }
}
