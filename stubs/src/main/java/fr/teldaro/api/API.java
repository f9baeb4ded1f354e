// Stand-in of the maker's network plug-in API (fr.teldaro.api.API): in memory, one per running server.
package fr.teldaro.api;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class API {
    private static API api;
    private final Server server = Bukkit.getServer();
    private final Manager manager = new Manager();

    public static API getAPI() {
        if (api == null || api.server != Bukkit.getServer()) {
            api = new API();
        }
        return api;
    }

    public Manager getManager() { return manager; }
}
