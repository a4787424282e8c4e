// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer extends World {
    public final MinecraftServer field_73061_a;

    public WorldServer(MinecraftServer server, int dimension) {
        super(false, dimension);
        this.field_73061_a = server;
        this.field_73020_y = new ChunkProviderServer(this);
    }

    public boolean field_73058_d;

    @Override
    public ChunkProviderServer func_72863_F() { return (ChunkProviderServer) field_73020_y; }

    /** Chunks are kept in memory, so saving has nothing to write. */
    public void func_73044_a(boolean all, IProgressUpdate progress) throws MinecraftException { }

    public void func_104140_m() { }

    public com.google.common.util.concurrent.ListenableFuture<Object> func_152344_a(Runnable task) {
        return field_73061_a.func_152344_a(task);
    }
}
