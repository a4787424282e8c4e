// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.command.ICommand;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

/** Scheduled tasks run at once, on the caller's thread. */
public class MinecraftServer {
    private final File field_71308_o;
    public final WorldServer[] field_71305_c;
    private final PlayerList field_71318_t = new PlayerList(this);
    public final Map<String, ICommand> commands = new LinkedHashMap<>();

    public MinecraftServer(File dataDirectory, int... dimensions) {
        this.field_71308_o = dataDirectory;
        this.field_71305_c = new WorldServer[dimensions.length];
        for (int i = 0; i < dimensions.length; i++) field_71305_c[i] = new WorldServer(this, dimensions[i]);
    }

    public File func_71238_n() { return field_71308_o; }
    public PlayerList func_184103_al() { return field_71318_t; }

    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : field_71305_c) if (world.field_73011_w.getDimension() == dimension) return world;
        // An unknown dimension gives the first world here, while Forge's server loads that
        // dimension instead.
        return field_71305_c[0];
    }

    public <V> ListenableFuture<V> func_175586_a(Callable<V> task) {
        try {
            return Futures.immediateFuture(task.call());
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) { return func_175586_a(Executors.callable(task)); }
}
