/*
 * Binds the game to the world named world, centres its border at 0, 0 and sizes it from the
 * configured start value. It also offers recursive folder deletion.
 */
package fr.teldaro.uhc.game.manager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class WorldGameManager {

	private final GameManager gameManager;
	private final World world;
	private final Location center;

	public WorldGameManager(GameManager gameManager) {

		this.gameManager = gameManager;
		this.world = Bukkit.getWorld("world");
		this.center = new Location(world, 0, 50, 0);

		this.world.getWorldBorder().setCenter(0, 0);
		// Bukkit border size is the full width, so it is set to twice the start size: a start size
		// of 1000 gives a 2000-block border from -1000 to 1000 on each axis.
		this.world.getWorldBorder().setSize(2 * gameManager.getGameConfiguration().getBorderStartSize());

	}

	public GameManager getGameManager() {
		return gameManager;
	}

	public World getWorld() {
		return world;
	}

	public Location getCenter() {
		return center;
	}

	/**
	 * Deletes children depth-first, recursing into folders, then removes the emptied folder
	 * itself. A path that doesn't exist is skipped.
	 */
	public void deleteWorld(File path) {
		System.out.println("Deleting the file " + path);
		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; ++i) {
				if (files[i].isDirectory()) {
					deleteWorld(files[i]);
				} else {
					files[i].delete();
				}
			}
			path.delete();
		}
	}

}
