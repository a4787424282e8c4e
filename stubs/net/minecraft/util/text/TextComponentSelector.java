// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.text;

/** Unresolved, the text is the selector itself. */
public class TextComponentSelector extends TextComponentBase {
    private final String field_179993_b;

    public TextComponentSelector(String selector) { this.field_179993_b = selector; }

    @Override
    public String func_150261_e() { return field_179993_b; }
}
