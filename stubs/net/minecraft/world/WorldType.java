// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType("default");
    public static final WorldType field_180272_g = new WorldType("debug_all_block_states");

    private final String field_77133_f;

    private WorldType(String name) { this.field_77133_f = name; }
}
