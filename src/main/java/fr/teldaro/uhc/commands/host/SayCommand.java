package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.commands.HostCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SayCommand {

    public SayCommand(final Player player, final String[] args) {
        StringBuilder str = new StringBuilder();
        if (args.length <= 1) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        for (int i = 1; i < args.length; i++) {
            str.append(args[i]).append(" ");
        }

        Bukkit.broadcastMessage(" ");
        Bukkit.broadcastMessage("§7▎ §eHOST " + player.getName() + " §f§l» §e" + str);
        Bukkit.broadcastMessage(" ");
    }
}
