/*
 * Gives every online player, the sender included, the item named in args[1], in the amount args[2]
 * or 1 by default, and tells each who gave it. A wrong argument count or a non-numeric amount
 * shows the host help, and an unknown item or air shows an error; either way nothing is given.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.commands.HostCommand;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCommand {

    public GiveCommand(final Player player, final String[] args) {
        if (args.length != 2 && args.length != 3) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        // The "minecraft:" prefix is stripped first, so "minecraft:diamond" resolves the same as
        // "diamond".
        final Material material = Material.matchMaterial(args[1].replace("minecraft:", ""));
        if (material == null || material == Material.AIR) {
            player.sendMessage("§7▎ §cCet objet n'existe pas");
            return;
        }

        final int amount;
        try {
            amount = args.length == 3 ? Integer.parseInt(args[2]) : 1;
        } catch (NumberFormatException e) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        Bukkit.getOnlinePlayers().forEach(onlinePlayer -> {
            onlinePlayer.getInventory().addItem(new ItemStack(material, amount));
            onlinePlayer.sendMessage("§7▎ §a" + player.getName() + " §fvous a donné §a" + amount + " " + material.name().toLowerCase());
        });
    }
}
