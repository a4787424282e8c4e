// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();
    private final Map<String, Integer> field_110584_c = new HashMap<>();

    public void func_110577_a(ResourceLocation location) { }

    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        textures.put(location, texture);
        return true;
    }

    /** Registers the texture under "dynamic/name_n", n counting the textures of that name. */
    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        int n = field_110584_c.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, n));
        func_110579_a(location, texture);
        return location;
    }

    public ITextureObject func_110581_b(ResourceLocation location) { return textures.get(location); }
}
