// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.common;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.WorldServer;

/** The server's worlds; none is ever unloaded here, the kept ones are only noted. */
public class DimensionManager {
    public static final Set<Integer> keptLoaded = new HashSet<>();

    public static WorldServer[] getWorlds() { return host.Host.server.field_71305_c; }

    public static boolean keepDimensionLoaded(int id, boolean keep) {
        if (keep) keptLoaded.add(id);
        else keptLoaded.remove(id);
        return true;
    }
}
