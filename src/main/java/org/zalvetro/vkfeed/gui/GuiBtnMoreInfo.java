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

/**
 * A 90x13 button drawn from one column of stacked texture rows chosen by the hover state.
 */
@SideOnly(Side.CLIENT)
public class GuiBtnMoreInfo extends GuiButton {

    private final ResourceLocation resourceLocation;

    public GuiBtnMoreInfo(int id, int left, int top, ResourceLocation resourceLocation) {
        super(id, left, top, "");
        this.field_146120_f = 90;
        this.field_146121_g = 13;
        this.resourceLocation = resourceLocation;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (this.field_146125_m) {
            mc.func_110434_K().func_110577_a(resourceLocation);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // hoverState selects the row. Rows are 0.109375 apart in V, so row n spans 0.109375*n
            // to 0.109375*(n+1).
            int hoverState = this.func_146114_a(this.field_146123_n);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
            // 0.703125 is 90/128 and 0.109375 is 14/128. At 128 texels per unit, the quad samples
            // 90 texels wide, matching the width, and rows sit 14 texels apart while the button is
            // 13 tall. For example, hoverState 2 gives V from 0.21875 to 0.328125.
            buffer.func_181662_b(this.field_146128_h + 0, this.field_146129_i + this.field_146121_g, this.field_73735_i).func_187315_a(0, 0.109375 * (hoverState + 1)).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, this.field_73735_i).func_187315_a(0.703125, 0.109375 * (hoverState + 1)).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + this.field_146120_f, this.field_146129_i + 0, this.field_73735_i).func_187315_a(0.703125, 0.109375 * hoverState).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + 0, this.field_146129_i + 0, this.field_73735_i).func_187315_a(0, 0.109375 * hoverState).func_181675_d();
            tessellator.func_78381_a();
        }
    }
}
