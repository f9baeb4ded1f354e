// Stand-in of the maker's network plug-in API (fr.teldaro.api.Manager): in memory.
package fr.teldaro.api;

import fr.teldaro.api.profile.Profile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.entity.Player;

public class Manager {
    private final Map<UUID, Profile> profiles = new HashMap<UUID, Profile>();
    private final HostManager hostManager = new HostManager();

    public Profile getProfile(Player player) { return profiles.computeIfAbsent(player.getUniqueId(), id -> new Profile()); }

    public HostManager getHostManager() { return hostManager; }
}
