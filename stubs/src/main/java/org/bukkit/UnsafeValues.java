// Stand-in of the Bukkit 1.8.8 API (org.bukkit.UnsafeValues): only what the UHC plug-in calls.
package org.bukkit;

import java.util.List;

public interface UnsafeValues {
    List<String> tabCompleteInternalMaterialName(String token, List<String> completions);
}
