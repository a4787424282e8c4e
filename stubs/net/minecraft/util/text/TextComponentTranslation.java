// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.text;

import java.util.Arrays;

/**
 * Without the game's language files the key is its own format, as in the game: its %s are the
 * arguments; a key without any is followed by its arguments.
 */
public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) { this.key = key; this.args = args; }

    public String func_150268_i() { return key; }

    public Object[] func_150271_j() { return args; }

    @Override
    public String func_150261_e() {
        if (args.length == 0) return key;
        Object[] texts = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            texts[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : String.valueOf(args[i]);
        if (key.contains("%")) return String.format(key, texts);
        return key + Arrays.toString(texts);
    }
}
