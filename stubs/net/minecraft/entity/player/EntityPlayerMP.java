// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public int field_71138_i;

    public EntityPlayerMP(WorldServer world, GameProfile profile) {
        super(world, profile);
        this.field_71135_a = new NetHandlerPlayServer(this);
        attachCapabilities();
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    /** Closes the container here, as when the client says its screen closed. */
    public void func_71128_l() { super.func_71053_j(); }

    /** Closes the container and tells the client, which closes its screen. */
    @Override
    public void func_71053_j() {
        func_71128_l();
        host.Host.toClient(this, () -> {
            Minecraft mc = Minecraft.func_71410_x();
            mc.field_71439_g.field_71070_bA = mc.field_71439_g.field_71069_bz;
            mc.func_147108_a(null);
        });
    }
}
