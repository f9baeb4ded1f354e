// Stand-in of the NMS 1.8.8 API (net.minecraft.server.v1_8_R3.ChatComponentText): only what the UHC plug-in calls.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) { this.text = text; }

    public String getText() { return text; }
}
