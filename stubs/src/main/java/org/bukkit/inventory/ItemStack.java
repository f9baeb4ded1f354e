// Stand-in of the Bukkit 1.8.8 API (org.bukkit.inventory.ItemStack): only what the UHC plug-in calls.
package org.bukkit.inventory;

import java.util.Map;
import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        setItemMeta(stack.meta);
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * With no meta set, this returns an empty meta even for AIR, where Bukkit's item factory gives
     * null for AIR.
     */
    public ItemMeta getItemMeta() { return meta == null ? new CraftMetaItem() : meta.clone(); }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null || itemMeta.equals(new CraftMetaItem()) ? null : itemMeta.clone();
        return true;
    }

    public void addEnchantment(Enchantment ench, int level) {
        // Only the level range is checked, while Bukkit also throws when the enchantment cannot be
        // applied to this item.
        if (level < 1 || level > ench.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level + ", bounds are 1 to " + ench.getMaxLevel() + ")");
        }
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        ItemMeta m = getItemMeta();
        m.addEnchant(ench, level, true);
        meta = m;
    }

    public Map<Enchantment, Integer> getEnchantments() { return getItemMeta().getEnchants(); }



    public boolean isSimilar(ItemStack o) {
        return o != null && type == o.type && durability == o.durability && Objects.equals(meta, o.meta);
    }

    @Override
    public boolean equals(Object o) { return o instanceof ItemStack && amount == ((ItemStack) o).amount && isSimilar((ItemStack) o); }

    @Override
    public int hashCode() { return Objects.hash(type, amount, durability, meta); }

    @Override
    public ItemStack clone() { return new ItemStack(this); }

    @Override
    public String toString() {
        // The text is type, amount, name, enchantments and non-zero durability, unlike Bukkit's
        // ItemStack{...} form.
        StringBuilder s = new StringBuilder(type + " x" + amount);
        ItemMeta m = getItemMeta();
        if (m.hasDisplayName()) {
            s.append(" \"").append(m.getDisplayName()).append('"');
        }
        if (m.hasEnchants()) {
            String sep = " [";
            for (Map.Entry<Enchantment, Integer> e : m.getEnchants().entrySet()) {
                s.append(sep).append(e.getKey()).append(' ').append(e.getValue());
                sep = ", ";
            }
            s.append(']');
        }
        if (durability != 0) {
            s.append(" :").append(durability);
        }
        return s.toString();
    }
}
