/*
 * An 8x8 marker that draws its whole texture only while both field_146125_m and its checked flag
 * are set. The flag comes from the constructor and changes only through setChecked, because the
 * class never flips it itself. Drawing otherwise follows the close button, but without texture
 * rows.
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
public class GuiBtnIgnore extends GuiButton {

    private final ResourceLocation resourceLocation;
    /**
     * Controls whether anything is drawn. Position and size stay the same while it is unchecked.
     */
    private boolean checked;

    /**
     * The initial checked value lets the marker start out visible.
     */
    public GuiBtnIgnore(int id, int left, int top, boolean checked, ResourceLocation resourceLocation) {
        super(id, left, top, "");
        this.field_146120_f = 8;
        this.field_146121_g = 8;
        this.resourceLocation = resourceLocation;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        // When unchecked, the method returns without drawing, without updating field_146123_n and
        // without calling func_146119_b.
        if (this.field_146125_m && checked) {
            mc.func_110434_K().func_110577_a(resourceLocation);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Same half-open test as the close button, over an 8x8 area.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            this.func_146114_a(this.field_146123_n);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
            // UV runs from 0 to 1 on both axes, so the entire texture maps onto the 8x8 square and
            // looks the same for every hover state.
            buffer.func_181662_b(this.field_146128_h + 0, this.field_146129_i + this.field_146121_g, this.field_73735_i).func_187315_a(0, 1).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, this.field_73735_i).func_187315_a(1, 1).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + this.field_146120_f, this.field_146129_i + 0, this.field_73735_i).func_187315_a(1, 0).func_181675_d();
            buffer.func_181662_b(this.field_146128_h + 0, this.field_146129_i + 0, this.field_73735_i).func_187315_a(0, 0).func_181675_d();
            tessellator.func_78381_a();
            this.func_146119_b(mc, mouseX, mouseY);
        }
    }
}
