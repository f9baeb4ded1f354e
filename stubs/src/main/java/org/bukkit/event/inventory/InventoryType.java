// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.inventory.InventoryType): only what the UHC plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), PLAYER(36, "Player"), WORKBENCH(10, "Crafting"), ANVIL(3, "Repairing"), BREWING(4, "Brewing");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() { return size; }
    public String getDefaultTitle() { return title; }
}
