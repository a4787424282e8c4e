// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.text;

/** Without key bindings the text is the binding's name. */
public class TextComponentKeybind extends TextComponentBase {
    private final String field_193637_b;

    public TextComponentKeybind(String keybind) { this.field_193637_b = keybind; }

    public String func_193633_h() { return field_193637_b; }

    @Override
    public String func_150261_e() { return field_193637_b; }
}
