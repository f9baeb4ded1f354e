/*
 * Teleports the current game host to the online player named in args[1]. The host check runs
 * before the argument count check, so anyone who is not the host gets the refusal even if the
 * syntax is wrong.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.commands.HostCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TeleportCommand {

    public TeleportCommand(final Player player, final String[] args) {
        if (!UHC.getUhc().getGameManager().getHost().equals(player.getName())) {
            player.sendMessage("§7▎ §cSeul l'host de la partie peut executer cette commande");
            return;
        }

        if (args.length != 2) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        final Player target = Bukkit.getPlayer(args[1]);
        if (target == null) {
            player.sendMessage("§7▎ §cCe joueur n'est pas connecté");
            return;
        }

        // Only the sender moves; the target player's position is unchanged.
        player.teleport(target);
        player.sendMessage("§7▎ §fVous vous êtes téléporté à §a" + target.getName());
    }
}
