// Stand-in for LWJGL 2 (shipped with the host): only what the mods call; drawing calls draw nothing.
package org.lwjgl.util;

public class Color implements ReadableColor {
    private final int red, green, blue, alpha;

    public Color(int r, int g, int b) { this(r, g, b, 255); }

    public Color(int r, int g, int b, int a) { red = r; green = g; blue = b; alpha = a; }

    @Override public int getRed() { return red; }
    @Override public int getGreen() { return green; }
    @Override public int getBlue() { return blue; }
    @Override public int getAlpha() { return alpha; }
}
