// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common;

import java.io.File;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public static Loader instance() { return INSTANCE; }

    public static boolean isModLoaded(String modid) { return host.Host.mods.containsKey(modid); }

    public File getConfigDir() { return new File(host.Host.runDir, "config"); }
}
