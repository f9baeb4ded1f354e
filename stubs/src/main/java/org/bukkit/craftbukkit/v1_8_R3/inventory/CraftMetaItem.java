// Stand-in of CraftBukkit 1.8.8: plain item meta (name, lore, enchantments, flags).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean hasLore() { return lore != null; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
    /**
     * An empty list is stored as null, so getLore then gives null, whereas CraftBukkit keeps and
     * returns an empty list.
     */
    public void setLore(List<String> lore) { this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore); }
    public boolean hasEnchants() { return !enchants.isEmpty(); }
    /**
     * A mutable copy, whereas CraftBukkit returns an immutable map.
     */
    public Map<Enchantment, Integer> getEnchants() { return new LinkedHashMap<Enchantment, Integer>(enchants); }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < 1 || level > ench.getMaxLevel())) {
            return false;
        }
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }
    public Set<ItemFlag> getItemFlags() { return EnumSet.copyOf(flags); }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem m = (CraftMetaItem) super.clone();
            m.lore = getLore();
            m.enchants = getEnchants();
            m.flags = getItemFlags();
            return m;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftMetaItem)) {
            return false;
        }
        CraftMetaItem m = (CraftMetaItem) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants) && flags.equals(m.flags);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, lore, enchants, flags); }
}
