// Stand-in for LWJGL 2 (shipped with the host): only what the mods call; drawing calls draw nothing.
package org.lwjgl.util;

public interface ReadableColor {
    ReadableColor WHITE = new Color(255, 255, 255);
    ReadableColor GREEN = new Color(0, 255, 0);

    int getRed();
    int getGreen();
    int getBlue();
    int getAlpha();
}
