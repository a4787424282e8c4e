// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.resources;

/** Without the game's language files a key stands for itself. */
public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return args.length == 0 ? key : key + java.util.Arrays.toString(args);
    }
}
