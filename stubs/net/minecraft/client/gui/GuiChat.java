// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import java.io.IOException;

/** The chat line: Enter sends what was typed (kept in the sent history) and closes. */
public class GuiChat extends GuiScreen {
    private String field_146409_v = "";
    protected GuiTextField field_146415_a;

    public GuiChat() { }

    public GuiChat(String defaultText) { this.field_146409_v = defaultText; }

    @Override
    public void func_73866_w_() {
        field_146415_a = new GuiTextField();
        field_146415_a.func_146180_a(field_146409_v);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        } else if (keyCode != 28 && keyCode != 156) {
            field_146415_a.func_146201_a(typedChar, keyCode);
        } else {
            String text = field_146415_a.func_146179_b().trim();
            if (!text.isEmpty()) func_175275_f(text);
            field_146297_k.func_147108_a(null);
        }
    }
}
