// Stand-in of CraftBukkit 1.8.8: the UnsafeValues (material name completion only).
package org.bukkit.craftbukkit.v1_8_R3.util;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.UnsafeValues;

public class CraftMagicNumbers implements UnsafeValues {

    public List<String> tabCompleteInternalMaterialName(String token, List<String> completions) {
        String t = token.toLowerCase().replaceFirst("^minecraft:", "");
        for (Material m : Material.values()) {
            String n = m.name().toLowerCase();
            // This offers Material enum names, not Minecraft's own item ids.
            if (n.startsWith(t)) completions.add("minecraft:" + n);
        }
        return completions;
    }
}
