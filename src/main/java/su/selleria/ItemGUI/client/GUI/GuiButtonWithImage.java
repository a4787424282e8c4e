/*
 * Client-only button that draws the parent button and then stretches a whole texture over it.
 */
package su.selleria.ItemGUI.client.GUI;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import su.selleria.BetterMenu.gui.GuiCButton;

@SideOnly(Side.CLIENT)
public class GuiButtonWithImage extends GuiCButton {

    private final ResourceLocation icon;

    /**
     * The default size is 200 by 20.
     */
    public GuiButtonWithImage(int buttonId, int x, int y, ResourceLocation icon) {
        this(buttonId, x, y, 200, 20, icon);
    }

    public GuiButtonWithImage(int buttonId, int x, int y, int width, int height, ResourceLocation icon) {
        super(buttonId, x, y, width, height, null);
        this.icon = icon;
    }

    @Override
    public void drawButton(int xPosition, int yPosition, int width, int height, int hoverState) {
        super.drawButton(xPosition, yPosition, width, height, hoverState);
        // Blending lets the icon's transparent parts show the button underneath.
        GL11.glEnable(GL11.GL_BLEND);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(icon);
        // Resets the colour to white so a tint left by the parent does not colour the icon.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // The texture size equals the drawn size, so the whole image maps onto the button exactly
        // once.
        func_146110_a(xPosition, yPosition, 0.0f, 0.0f, width, height, width, height);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
