// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world.biome;

public class Biome {
    private final String field_76791_y;

    public Biome(String name) { this.field_76791_y = name; }

    public String func_185359_l() { return field_76791_y; }
}
