// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.common;

import net.minecraft.world.WorldServer;

/** The server's worlds; none is ever unloaded here. */
public class DimensionManager {
    public static WorldServer[] getWorlds() { return host.Host.server.field_71305_c; }

    public static boolean keepDimensionLoaded(int id, boolean keep) {
        return true;
    }
}
