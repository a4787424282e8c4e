// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer;

import net.minecraft.client.shader.ShaderGroup;

public class EntityRenderer {
    private ShaderGroup field_147707_d;

    public boolean func_147702_a() { return field_147707_d != null; }

    public ShaderGroup func_147706_e() { return field_147707_d; }
}
