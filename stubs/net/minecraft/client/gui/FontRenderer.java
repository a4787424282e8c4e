// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

/** Every character is 6 pixels wide; drawing draws nothing but keeps "text@x,y" of func_175063_a for a run to read. */
public class FontRenderer {
    public final java.util.List<String> drawn = new java.util.ArrayList<>();
    public int field_78288_b = 9;

    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }

    public int func_175063_a(String text, float x, float y, int color) {
        drawn.add(text + "@" + x + "," + y);
        return (int) x + func_78256_a(text);
    }

    public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) { return (int) x + func_78256_a(text); }
}
