/*
 * Loads or creates the lobby world, fixes its spawn point at 0, 100, 0 and sets two game rules on
 * the main world.
 */
package fr.teldaro.uhc.game.manager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class LobbyManager {

    private final GameManager gameManager;
    private final World lobbyWorld;
    private final Location lobbySpawn;

    public LobbyManager(GameManager gameManager) {
        this.gameManager = gameManager;
        this.lobbyWorld = new WorldCreator("lobby").createWorld();
        // These rules go on the world named world, not the lobby: they turn off natural
        // regeneration and the daylight cycle. The next line throws if no world by that name is
        // loaded.
        World world = Bukkit.getWorld("world");
        world.setGameRuleValue("naturalRegeneration", "false");
        world.setGameRuleValue("doDaylightCycle", "false");
        this.lobbySpawn = new Location(lobbyWorld, 0, 100, 0);
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    public World getLobbyWorld() {
        return lobbyWorld;
    }

    public Location getLobbySpawn() {
        return lobbySpawn;
    }
}
