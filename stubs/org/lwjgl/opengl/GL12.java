// Stand-in for LWJGL 2 (shipped with the host): only what the mods call; drawing calls draw nothing.
package org.lwjgl.opengl;

public class GL12 {
    public static final int GL_BGRA = 32993;
    public static final int GL_UNSIGNED_INT_8_8_8_8_REV = 33639;
}
