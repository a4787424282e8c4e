// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** Counts the presses of its key, which the client's keyboard reports through func_74507_a. */
public class KeyBinding {
    private static final List<KeyBinding> field_74516_a = new ArrayList<>();

    private final int field_151472_e;
    private int field_151474_i;

    public KeyBinding(String description, int keyCode, String category) {
        this.field_151472_e = keyCode;
        field_74516_a.add(this);
    }

    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : field_74516_a) if (binding.field_151472_e == keyCode) binding.field_151474_i++;
    }

    /** True once per counted press. */
    public boolean func_151468_f() {
        if (field_151474_i == 0) return false;
        field_151474_i--;
        return true;
    }
}
