// Stand-in of the NMS 1.8.8 API (net.minecraft.server.v1_8_R3.IChatBaseComponent): only what the UHC plug-in calls.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
    String getText();
}
