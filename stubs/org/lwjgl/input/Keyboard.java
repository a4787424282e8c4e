// Stand-in for LWJGL 2 (shipped with the host): only what the mods call; drawing calls draw nothing.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    public static final int KEY_C = 46;
    public static final int KEY_B = 48;
    public static final int KEY_P = 25;
    public static final int KEY_F4 = 62;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_RCONTROL = 157;
    public static final int KEY_LMENU = 56;
    public static final int KEY_RMENU = 184;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_RETURN = 28;
    public static final int KEY_NUMPADENTER = 156;
    public static final int KEY_F5 = 63;
    public static final int KEY_UP = 200;
    public static final int KEY_DOWN = 208;
    /** The keys a run holds down. */
    public static final Set<Integer> held = new HashSet<>();

    /** Whether a held key repeats its key events: nothing here repeats. */
    public static void enableRepeatEvents(boolean enable) { }

    public static boolean isKeyDown(int key) { return held.contains(key); }
}
