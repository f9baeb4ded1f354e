/*
 * Sends plugin messages through a player's connection. Each public method picks a channel name and
 * hands its values to send, which writes them in argument order: each Boolean with writeBoolean,
 * anything else as a modified-UTF string. The receiver must read the fields in that same order;
 * for example, sendPauseQueue(p, "s1", true) writes "s1" and then true.
 */
package fr.teldaro.uhc.events;

import fr.teldaro.uhc.UHC;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.entity.Player;

public class PluginMessageEvents {

    public static void sendWhitelistPacket(Player player, String name, String server) {
        send(player, "Whitelist", name, server);
    }

    public static void sendRemoveWhitelistPacket(Player player, String name, String server) {
        send(player, "RemoveWhitelist", name, server);
    }

    public static void sendPauseQueue(Player player, String server, boolean pause) {
        send(player, "PauseQueue", server, pause);
    }

    public static void sendRemoveHost(Player player, String server) {
        send(player, "DeleteInstance", server);
    }

    private static void send(Player player, String channel, Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (Object value : values) {
                // Any value that is not a Boolean must be a String, or the cast throws.
                if (value instanceof Boolean) out.writeBoolean((Boolean) value);
                else out.writeUTF((String) value);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.sendPluginMessage(UHC.getUhc(), channel, bytes.toByteArray());
    }
}
