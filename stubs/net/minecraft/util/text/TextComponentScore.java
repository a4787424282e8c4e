// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.text;

/** Without a scoreboard the text is empty. */
public class TextComponentScore extends TextComponentBase {
    @Override
    public String func_150261_e() { return ""; }
}
