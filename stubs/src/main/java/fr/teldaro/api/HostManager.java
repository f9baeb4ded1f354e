// Stand-in of the maker's network plug-in API (fr.teldaro.api.HostManager): logs instead of reaching the network.
package fr.teldaro.api;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class HostManager {
    public void removeHost(int port) { ((CraftServer) Bukkit.getServer()).log("[network] host removed: port " + port); }
}
