/*
 * Broadcasts the sender's words to every online player as one host-labelled line, with blank
 * broadcast lines above and below.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.commands.HostCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SayCommand {

    public SayCommand(final Player player, final String[] args) {
        StringBuilder message = new StringBuilder();
        if (args.length <= 1) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        // Words from args[1] onward are joined with single spaces. For example, {x, "go", "now"}
        // gives "go now ", with a trailing space.
        for (int i = 1; i < args.length; i++) {
            message.append(args[i]).append(" ");
        }

        Bukkit.broadcastMessage(" ");
        Bukkit.broadcastMessage("§7▎ §eHOST " + player.getName() + " §f§l» §e" + message);
        Bukkit.broadcastMessage(" ");
    }
}
