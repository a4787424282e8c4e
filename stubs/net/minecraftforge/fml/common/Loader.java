// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common;

public class Loader {
    public static boolean isModLoaded(String modid) { return host.Host.mods.containsKey(modid); }
}
