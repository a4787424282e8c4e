// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }

    /** What the server sends reaches this game's client when the player is its own. */
    @SuppressWarnings("unchecked")
    public void func_147359_a(Packet<?> packet) {
        host.Host.toClient(field_147369_b, () -> ((Packet<net.minecraft.client.network.NetHandlerPlayClient>) packet)
                .func_148833_a(net.minecraft.client.Minecraft.func_71410_x().field_71439_g.field_71174_a));
    }
}
