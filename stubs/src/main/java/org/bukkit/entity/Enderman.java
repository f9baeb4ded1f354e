// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.Enderman): only what the UHC plug-in calls.
package org.bukkit.entity;

public interface Enderman extends LivingEntity {}
