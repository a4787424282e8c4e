// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

/** Drawing draws nothing. */
public class Gui {
    protected float field_73735_i;

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Tessellator.func_178181_a().func_78381_a();
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        // Halves the text width as a float, so odd widths land on half pixels; the game divides in
        // integers here.
        font.func_175063_a(text, x - font.func_78256_a(text) / 2f, y, color);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x, y, color);
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) { }

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) { }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) { }
}
