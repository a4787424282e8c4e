// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLEvent {
    private final File configDir;
    private final String modid;

    public FMLPreInitializationEvent(File configDir, String modid) { this.configDir = configDir; this.modid = modid; }

    public File getSuggestedConfigurationFile() { return new File(configDir, modid + ".cfg"); }
}
