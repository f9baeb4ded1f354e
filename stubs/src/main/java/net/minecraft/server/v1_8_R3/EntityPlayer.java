// Stand-in of the NMS 1.8.8 API (net.minecraft.server.v1_8_R3.EntityPlayer): only what the UHC plug-in calls.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer extends EntityLiving {
    public PlayerConnection playerConnection;

    public EntityPlayer(PlayerConnection playerConnection) { this.playerConnection = playerConnection; }
}
