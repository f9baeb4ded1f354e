// Stand-in of the NMS 1.8.8 API (net.minecraft.server.v1_8_R3.PlayerConnection): only what the UHC plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.function.Consumer;

public class PlayerConnection {
    private final Consumer<Packet> sink;

    public PlayerConnection(Consumer<Packet> sink) { this.sink = sink; }

    public void sendPacket(Packet packet) { sink.accept(packet); }
}
