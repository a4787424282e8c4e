// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

/** A one-line text box: typed characters are appended, backspace (14) takes the last one. */
public class GuiTextField extends Gui {
    private String field_146216_j = "";

    public GuiTextField() { }

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) { }

    public String func_146179_b() { return field_146216_j; }

    public void func_146180_a(String text) { field_146216_j = text; }

    public boolean func_146201_a(char typedChar, int keyCode) {
        if (keyCode == 14 && !field_146216_j.isEmpty()) field_146216_j = field_146216_j.substring(0, field_146216_j.length() - 1);
        else if (typedChar >= ' ' && typedChar != 127) field_146216_j += typedChar;
        else return false;
        return true;
    }
}
