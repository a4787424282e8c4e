/*
 * A client-only button that paints its own face: func_191745_a recomputes the hover flag from the
 * mouse, calls drawButton for a translucent gray fill and an outline traced by drawLines, then
 * draws the label centered on top. Both constructors go through the parent's constructor, and the
 * short one defaults the size to 200 by 20.
 */
package su.selleria.BetterMenu.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiCButton extends GuiButton {

    public GuiCButton(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    public GuiCButton(int buttonId, int x, int y, int width, int height, String text) {
        super(buttonId, x, y, width, height, text);
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        // Nothing, not even the hover flag, is updated unless field_146125_m is true.
        if (this.field_146125_m) {
            // The bounds are half-open: with field_146128_h 10 and field_146120_f 200, mouseX 10
            // through 209 hovers and 210 does not.
            this.field_146123_n = mouseX >= this.field_146128_h
                    && mouseY >= this.field_146129_i
                    && mouseX < this.field_146128_h + this.field_146120_f
                    && mouseY < this.field_146129_i + this.field_146121_g;
            int hoverState = this.func_146114_a(this.field_146123_n);
            drawButton(this.field_146128_h, this.field_146129_i,
                    this.field_146120_f, this.field_146121_g, hoverState);
            this.func_146119_b(mc, mouseX, mouseY);
            int textColor = 0xE0E0E0;

            // A false field_146124_l takes precedence over hover, so a button with that flag off
            // never shows the hover color.
            if (!this.field_146124_l) {
                textColor = -6250336;
            } else if (this.field_146123_n) {
                textColor = 16777120;
            }
            // The label's x is the horizontal middle, and its y is offset by (height - 8) / 2,
            // e.g. 6 for the default height of 20.
            this.func_73732_a(mc.field_71466_p, this.field_146126_j,
                    this.field_146128_h + this.field_146120_f / 2,
                    this.field_146129_i + (this.field_146121_g - 8) / 2, textColor);
        }
    }

    /**
     * The vertices trace the outline bottom-left, bottom-right,
     * top-right, top-left and back to bottom-left. The first vertex is repeated, which only adds a
     * zero-length segment.
     */
    public void drawLines(int x, int y, int U, int V, int w, int h) {
        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buff = tess.func_178180_c();
        buff.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
        buff.func_181662_b(x + 0, y + h, this.field_73735_i).func_181675_d();
        buff.func_181662_b(x + 0, y + h, this.field_73735_i).func_181675_d();
        buff.func_181662_b(x + w, y + h, this.field_73735_i).func_181675_d();
        buff.func_181662_b(x + w, y + 0, this.field_73735_i).func_181675_d();
        buff.func_181662_b(x + 0, y + 0, this.field_73735_i).func_181675_d();
        buff.func_181662_b(x + 0, y + h, this.field_73735_i).func_181675_d();
        tess.func_78381_a();
    }

    public void drawButton(int xPosition, int yPosition, int width, int height, int hoverState) {
        // hoverState is scaled by 77 and copied into three color bytes under a 0x7F top byte; a
        // hoverState of 2 gives c = 154 and the color 0x7F9A9A9A.
        int c = hoverState * 77;
        func_73734_a( xPosition, yPosition,
                      xPosition + width, yPosition + height,
                      c | c << 8 | c << 16 | 0x7F << 24);
        GlStateManager.func_179090_x();
        GlStateManager.func_179131_c( 1.0F, 1.0F, 1.0F, 1.0F );
        GlStateManager.func_187441_d( 2.0F );
        // The outline is drawn after the fill, so it lies over the rectangle's edges.
        drawLines( xPosition, yPosition, 0, 0, width, height );
        GlStateManager.func_179098_w();
    }

}
