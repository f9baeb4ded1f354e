// Stand-in of the NMS 1.8.8 API (net.minecraft.server.v1_8_R3.PacketPlayOutChat): only what the UHC plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    private final IChatBaseComponent component;
    private final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }

    public IChatBaseComponent getComponent() { return component; }
    public byte getType() { return type; }
}
