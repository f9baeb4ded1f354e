package fr.teldaro.uhc;

import fr.teldaro.api.API;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.module.Module;
import fr.teldaro.uhc.utils.world.WorldUtils;

import java.io.File;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UHC extends JavaPlugin {

    public static Random random;
    @Getter private static UHC uhc;
    @Getter private GameManager gameManager;
    @Getter @Setter private Module module;
    @Getter private ScheduledExecutorService executorMonoThread;
    @Getter private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void onEnable() {
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "PauseQueue");
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "Whitelist");
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "RemoveWhitelist");
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "DeleteInstance");
        uhc = this;
        this.scheduledExecutorService = Executors.newScheduledThreadPool(16);
        this.executorMonoThread = Executors.newScheduledThreadPool(1);
        this.gameManager = new GameManager(this);
    }

    @Override
    public void onLoad() {
        random = new Random();
        WorldUtils.removeBiomes();
    }

    @Override
    public void onDisable() {
        try {
            String one = "sh delete.sh " + Bukkit.getPort();
            Runtime.getRuntime().exec(one);
        } catch(Exception e) {
            e.printStackTrace();
        }

        getGameManager().getWorldGameManager().deleteWorld(new File("world"));
        getGameManager().getWorldGameManager().deleteWorld(new File("world_nether"));

        getGameManager().getScoreboardManager().getScoreboardUtils().onDisable();

        API.getAPI().getManager().getHostManager().removeHost(Bukkit.getPort());
    }
}
