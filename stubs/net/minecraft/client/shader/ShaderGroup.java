// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.shader;

public class ShaderGroup {
    private final String field_148033_b;

    public ShaderGroup(String name) { this.field_148033_b = name; }

    public String func_148022_b() { return field_148033_b; }
}
