// Stand-in for LWJGL 2 (shipped with the host): only what the mods call; drawing calls draw nothing.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_C = 46;
    private static boolean repeatEvents;

    /** Whether a held key repeats its key events. */
    public static void enableRepeatEvents(boolean enable) { repeatEvents = enable; }
}
