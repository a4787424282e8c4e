// Stand-in for LWJGL 2 (shipped with the host): only what the mods call; drawing calls draw nothing.
package org.lwjgl.opengl;

import java.nio.IntBuffer;

/** Draws nothing; a read texture is all zero. */
public class GL11 {
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_LEQUAL = 515;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_BLEND = 3042;
    public static final int GL_LINES = 1;
    public static final int GL_QUADS = 7;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_LINE_STRIP = 3;
    public static final int GL_LINEAR_MIPMAP_LINEAR = 9987;
    public static final int GL_MODELVIEW = 5888;
    public static final int GL_PROJECTION = 5889;
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    public static void glEnable(int cap) { }
    public static void glDisable(int cap) { }
    public static void glScissor(int x, int y, int width, int height) { }
    public static void glDepthFunc(int func) { }
    public static void glColor4f(float red, float green, float blue, float alpha) { }
    public static void glDepthMask(boolean flag) { }
    public static void glBlendFunc(int sfactor, int dfactor) { }
    /**
     * Unlike OpenGL, which writes the texture's pixels into the buffer, this stub leaves it
     * untouched, so a fresh direct buffer stays zero.
     */
    public static void glGetTexImage(int target, int level, int format, int type, IntBuffer pixels) { }
}
