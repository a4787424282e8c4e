// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;
    private final MinecraftServer field_147367_d;

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.field_147367_d = server;
        this.field_147369_b = player;
    }
}
