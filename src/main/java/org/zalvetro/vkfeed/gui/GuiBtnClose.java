/*
 * A 16x16 button drawn as one textured quad whose texture row follows the hover state. The
 * constructor fixes the size and the texture. Each draw binds the texture, recomputes hover from
 * the mouse position, enables alpha blending and emits four vertices that sample a quarter-wide
 * column of the texture.
 */
package org.zalvetro.vkfeed.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiBtnClose extends GuiButton {

    /**
     * Bound at the start of every draw, so other GUI code can bind different textures between
     * frames without breaking this button.
     */
    private final ResourceLocation resourceLocation;

    public GuiBtnClose(int id, int left, int top, ResourceLocation resourceLocation) {
        super(id, left, top, "");
        // field_146120_f and field_146121_g act as width and height in the hover test and in the
        // vertex positions below.
        this.field_146120_f = 16;
        this.field_146121_g = 16;
        this.resourceLocation = resourceLocation;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        // When field_146125_m is false the method draws nothing and leaves field_146123_n at its
        // previous value.
        if (this.field_146125_m) {
            mc.func_110434_K().func_110577_a(resourceLocation);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The test is half-open: with the button at x 10 and width 16, mouseX 10 to 25 is
            // inside and 26 is not.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // hoverState selects the texture row. Each row is a quarter of the texture height, so
            // hoverState must be 0 to 3 or V passes 1.
            int hoverState = this.func_146114_a(this.field_146123_n);
            // Blending lets transparent texels of the texture show what is underneath.
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
            // The corners run bottom-left, bottom-right, top-right, top-left. U spans 0 to 0.25.
            // For example, hoverState 1 gives V from 0.25 (top) to 0.5 (bottom).
            buffer.func_181662_b(this.field_146128_h + 0, this.field_146129_i + this.field_146121_g, this.field_73735_i).func_187315_a(0, 0.25 * (hoverState + 1)).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, this.field_73735_i).func_187315_a(0.25, 0.25 * (hoverState + 1)).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + this.field_146120_f, this.field_146129_i + 0, this.field_73735_i).func_187315_a(0.25, 0.25 * hoverState).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + 0, this.field_146129_i + 0, this.field_73735_i).func_187315_a(0, 0.25 * hoverState).func_181675_d();
            tessellator.func_78381_a();
            this.func_146119_b(mc, mouseX, mouseY);
        }
    }
}
