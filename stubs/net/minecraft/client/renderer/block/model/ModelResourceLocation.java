// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String field_177519_c;

    public ModelResourceLocation(String location) {
        super(location.split("#", 2)[0]);
        this.field_177519_c = location.contains("#") ? location.split("#", 2)[1] : "normal";
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.toString());
        this.field_177519_c = variant;
    }

    public String func_177518_c() { return field_177519_c; }

    @Override
    public String toString() { return super.toString() + "#" + field_177519_c; }
}
