// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import net.minecraft.util.LazyLoadBase;

public class NetworkManager {
    /** The client's network threads, made on first use. */
    public static final LazyLoadBase<ExecutorService> field_179295_d = new LazyLoadBase<ExecutorService>() {
        @Override
        protected ExecutorService func_179280_b() {
            return Executors.newCachedThreadPool(new ThreadFactoryBuilder().setNameFormat("Netty Client IO #%d").setDaemon(true).build());
        }
    };
}
