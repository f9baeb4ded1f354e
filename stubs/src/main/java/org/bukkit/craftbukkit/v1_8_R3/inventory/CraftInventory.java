// Stand-in of CraftBukkit 1.8.8: an inventory as a plain array of item stacks.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public CraftInventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() { return items.length; }
    public String getName() { return title; }
    public String getTitle() { return title; }
    public InventoryType getType() { return type; }
    public ItemStack getItem(int i) { return items[i]; }
    public void setItem(int i, ItemStack it) { items[i] = it == null ? null : it.clone(); }
    public ItemStack[] getContents() { return items.clone(); }
    public void clear() { Arrays.fill(items, null); }

    public void setContents(ItemStack[] c) {
        clear();
        for (int i = 0; i < Math.min(c.length, items.length); i++) setItem(i, c[i]);
    }

    public boolean contains(Material m) {
        for (ItemStack it : items) if (it != null && it.getType() == m) return true;
        return false;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int a = 0; a < add.length; a++) {
            ItemStack it = add[a];
            int n = it.getAmount();
            // Every stack is capped at 64 here, where CraftBukkit uses each material's own max
            // stack size, such as 16 for ender pearls.
            for (ItemStack s : items) if (n > 0 && s != null && s.isSimilar(it) && s.getAmount() < 64) {
                int k = Math.min(n, 64 - s.getAmount());
                s.setAmount(s.getAmount() + k);
                n -= k;
            }
            for (int i = 0; i < items.length && n > 0; i++) if (items[i] == null || items[i].getType() == Material.AIR) {
                items[i] = it.clone();
                items[i].setAmount(Math.min(n, 64));
                n -= items[i].getAmount();
            }
            if (n > 0) {
                ItemStack l = it.clone();
                l.setAmount(n);
                left.put(a, l);
            }
        }
        return left;
    }
}
