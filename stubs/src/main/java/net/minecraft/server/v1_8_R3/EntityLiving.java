// Stand-in of the NMS 1.8.8 API (net.minecraft.server.v1_8_R3.EntityLiving): only what the UHC plug-in calls.
package net.minecraft.server.v1_8_R3;

public abstract class EntityLiving extends Entity {
    private float absorption;

    public float getAbsorptionHearts() { return absorption; }

    public void setAbsorptionHearts(float f) { absorption = Math.max(0, f); }
}
