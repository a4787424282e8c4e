// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture implements ITextureObject {
    private static int nextId = 1;
    private final int id = nextId++;
    private final int[] field_110566_b;
    public final int width;
    public final int height;

    public DynamicTexture(int width, int height) {
        this.width = width;
        this.height = height;
        this.field_110566_b = new int[width * height];
    }

    public DynamicTexture(BufferedImage image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.field_110566_b = image.getRGB(0, 0, width, height, null, 0, width);
    }
}
