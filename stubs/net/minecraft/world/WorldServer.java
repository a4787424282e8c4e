// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    public final MinecraftServer field_73061_a;

    public WorldServer(MinecraftServer server, int dimension) {
        super(false, dimension);
        this.field_73061_a = server;
    }

    public com.google.common.util.concurrent.ListenableFuture<Object> func_152344_a(Runnable task) {
        return field_73061_a.func_152344_a(task);
    }
}
