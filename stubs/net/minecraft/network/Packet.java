// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.network;

public interface Packet<T> {
    void func_148833_a(T handler);
}
