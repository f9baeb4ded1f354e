// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.EntityType): only what the UHC plug-in calls.
package org.bukkit.entity;

public enum EntityType { PLAYER, DROPPED_ITEM, ENDERMAN, COW, PIG, CHICKEN, SHEEP, RABBIT, ZOMBIE, SKELETON, SPIDER, CREEPER }
