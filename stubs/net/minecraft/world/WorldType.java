// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType();
    public static final WorldType field_180272_g = new WorldType();

    private WorldType() { }
}
