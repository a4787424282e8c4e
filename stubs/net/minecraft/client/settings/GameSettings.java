// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74330_P;
    public KeyBinding[] field_74324_K = new KeyBinding[0];
    public boolean field_82882_x;
}
