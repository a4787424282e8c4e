// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util;

public class Session {
    private final String field_74286_b;

    public Session(String username) {
        this.field_74286_b = username;
    }

    public String func_111285_a() { return field_74286_b; }
}
