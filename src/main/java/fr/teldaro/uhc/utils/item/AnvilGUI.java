/*
 * Shows one player an anvil inventory filled with preset items and turns each click in its three
 * slots into an AnvilClickEvent passed to a callback. The constructor registers the listener at
 * once. setSlot calls must come before open, which copies the map into a fresh inventory. Clicks
 * and closes are matched against that inventory and player, and the callback's two flags decide
 * whether the view closes and the listener is unregistered.
 */
package fr.teldaro.uhc.utils.item;

import fr.teldaro.uhc.UHC;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AnvilGUI implements Listener {

    private final Player player;
    private final AnvilClickEventHandler handler;
    private final Map<AnvilSlot, ItemStack> items;
    private Inventory inventory;

    public AnvilGUI(Player player, AnvilClickEventHandler handler) {
        this.player = player;
        this.handler = handler;
        this.items = new EnumMap<>(AnvilSlot.class);
        Bukkit.getPluginManager().registerEvents(this, UHC.getUhc());
    }

    public void setSlot(AnvilSlot slot, ItemStack item) {
        items.put(slot, item);
    }

    public void open() {
        inventory = Bukkit.createInventory(null, InventoryType.ANVIL);
        // Enum order is the raw slot: INPUT_LEFT goes to 0, INPUT_RIGHT to 1 and OUTPUT to 2.
        items.forEach((slot, item) -> inventory.setItem(slot.ordinal(), item));
        player.openInventory(inventory);
    }

    public void destroy() {
        HandlerList.unregisterAll(this);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (!event.getInventory().equals(inventory) || !event.getWhoClicked().equals(player)) return;
        // The click is cancelled before the range check, so clicks in the player's own inventory
        // (raw slot 3 and up) are blocked too but reach no callback.
        event.setCancelled(true);
        if (event.getRawSlot() < 0 || event.getRawSlot() > AnvilSlot.OUTPUT.ordinal()) return;

        ItemStack item = event.getCurrentItem();
        // An empty slot or an item without a display name yields an empty string, never null.
        String name = item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() : "";
        AnvilClickEvent clickEvent = new AnvilClickEvent(AnvilSlot.values()[event.getRawSlot()], name);
        handler.onAnvilClick(clickEvent);

        // Closing fires onClose, which destroys as well, so setWillDestroy(false) keeps the
        // listener only when setWillClose(false) is also set.
        if (clickEvent.getWillClose()) player.closeInventory();
        if (clickEvent.getWillDestroy()) destroy();
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        if (event.getInventory().equals(inventory)) destroy();
    }

    public enum AnvilSlot {
        INPUT_LEFT,
        INPUT_RIGHT,
        OUTPUT
    }

    public interface AnvilClickEventHandler {
        void onAnvilClick(AnvilClickEvent event);
    }

    public static class AnvilClickEvent {

        private final AnvilSlot slot;
        private final String name;
        /**
         * Both flags start true, so unless the callback changes them, any click closes the view
         * and unregisters the listener.
         */
        private boolean close = true;
        private boolean destroy = true;

        public AnvilClickEvent(AnvilSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public AnvilSlot getSlot() {
            return slot;
        }

        public String getName() {
            return name;
        }

        public boolean getWillClose() {
            return close;
        }

        public void setWillClose(boolean close) {
            this.close = close;
        }

        public boolean getWillDestroy() {
            return destroy;
        }

        public void setWillDestroy(boolean destroy) {
            this.destroy = destroy;
        }
    }
}
