/*
 * Static client-side helpers for binding a texture, drawing textured or flat-coloured quads
 * through the shared Tessellator, showing tooltips, opening a URL or GUI screen, and rendering
 * item stacks into PNG files. drawRect begins a GL_QUADS batch, fills it through appendRect and
 * draws it at once, and drawColorRect wraps drawRect with a colour. dumpItems changes GL state
 * around a single reused 64x64 framebuffer, saves one image per stack, and binds the game's own
 * framebuffer again before releasing its own.
 */
package su.selleria.BApi.utils.forge

import java.awt.Desktop
import java.io.File
import java.net.URI

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.gui.inventory.GuiContainer
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.OpenGlHelper
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.shader.Framebuffer
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.client.config.GuiUtils
import net.minecraftforge.fml.common.FMLCommonHandler

import org.lwjgl.opengl.GL11
import org.lwjgl.util.ReadableColor

@Suppress("unused")
object ClientUtils {
    /**
     * Read once when the object is first used, and shared by every helper here that reads mc.
     */
    val mc: Minecraft = Minecraft.func_71410_x()

    fun useTexture(loc: ResourceLocation) {
        mc.field_71446_o.func_110577_a(loc)
    }

    /**
     * Adds the corners (x,y), (x,y+h), (x+w,y+h), (x+w,y) in that order, so one quad covers the
     * rectangle, with (U1,V1) on the first corner and (U2,V2) on the opposite one. A batch whose
     * format takes a position plus one UV pair must already be open, as drawRect arranges.
     */
    fun appendRect(to: BufferBuilder, x: Double, y: Double, w: Double, h: Double, U1: Double, V1: Double, U2: Double, V2: Double) {
        to.func_181662_b(x, y, 0.0).func_187315_a(U1, V1).func_181675_d()
        to.func_181662_b(x, y + h, 0.0).func_187315_a(U1, V2).func_181675_d()
        to.func_181662_b(x + w, y + h, 0.0).func_187315_a(U2, V2).func_181675_d()
        to.func_181662_b(x + w, y, 0.0).func_187315_a(U2, V1).func_181675_d()
    }

    /**
     * Begins, fills and draws the shared buffer in one call, so it must not run while another
     * batch on that buffer is open; UVs from 0 to 1 span the whole bound texture.
     */
    fun drawRect(x: Double, y: Double, w: Double, h: Double, U1: Double, V1: Double, U2: Double, V2: Double) {
        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()

        // GL_QUADS matches the four vertices that appendRect adds.
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g)
        appendRect(buffer, x, y, w, h, U1, V1, U2, V2)
        tessellator.func_78381_a()
    }

    fun drawColorRect(x: Double, y: Double, w: Double, h: Double, c: ReadableColor) {
        GlStateManager.func_179090_x()
        // Channels in 0..255 are divided by 255, so an alpha of 128 gives about 0.502. Nothing
        // here sets the colour back afterwards.
        GlStateManager.func_179131_c(c.red / 255.0f, c.green / 255.0f, c.blue / 255.0f, c.alpha / 255.0f)
        drawRect(x, y, w, h, 0.0, 0.0, 1.0, 1.0)
        GlStateManager.func_179098_w()
    }

    fun openUrl(url: String) {
        // java.awt.Desktop throws on headless or unsupported systems, and a malformed url makes
        // the URI constructor throw URISyntaxException.
        Desktop.getDesktop().browse(URI(url))
    }

    fun drawHoveringText(textLines: MutableList<String>, x: Int, y: Int, font: FontRenderer) {
        // -1 sets no maximum text width, so the lines are not wrapped. Bounds are in GUI-scaled units, as x and y are.
        val scaled = ScaledResolution(Minecraft.func_71410_x())
        GuiUtils.drawHoveringText(textLines, x, y, scaled.func_78326_a(), scaled.func_78328_b(), -1, font)
    }

    fun openGui(gui: GuiScreen?) {
        FMLCommonHandler.instance().showGuiScreen(gui)
    }

    // Renders every non-empty stack into an offscreen framebuffer and saves each one as a PNG under "itemdumps".
    fun dumpItems(items: Iterable<ItemStack>, width: Int, height: Int) {
        // The folder sits under the directory held in mc.field_71412_D, and mkdirs does nothing
        // when it already exists.
        val dir = File(mc.field_71412_D, "itemdumps")
        dir.mkdirs()

        // One 64x64 framebuffer serves every stack. The true flag asks for a depth buffer, which
        // the depth test below needs.
        val fb = Framebuffer(64, 64, true)
        fb.func_147614_f()
        fb.func_147610_a(false)

        GlStateManager.func_179094_E()
        fb.func_147607_a(GL11.GL_LINEAR_MIPMAP_LINEAR)
        RenderHelper.func_74519_b()
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.func_179091_B()
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f)
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f)
        // The factors are width/16 and height/16, so a width of 64 gives 4 and a 16-unit item
        // fills the 64-pixel target.
        GlStateManager.func_179152_a(width / 16f, height / 16f, 0f)

        // Empty stacks are skipped. For every other stack the framebuffer is cleared and bound
        // again and the depth state reset, so no pixels carry over from one image to the next.
        items.forEach { item ->
            if (item.func_190926_b()) return@forEach
            fb.func_147614_f()
            fb.func_147610_a(false)

            GlStateManager.func_179126_j()
            GL11.glEnable(GL11.GL_DEPTH_TEST)
            GL11.glDepthFunc(GL11.GL_LEQUAL)
            GL11.glDepthMask(true)

            mc.func_175599_af().func_184391_a(mc.field_71439_g, item, 0, 0)
            // Falls back to mc.field_71466_p when the item returns no font renderer of its own.
            mc.func_175599_af().func_180453_a(item.func_77973_b().getFontRenderer(item) ?: mc.field_71466_p, item, 0, 0, null)

            val ingameGui = Minecraft.func_71410_x().field_71456_v

            // Each file is named after the string from func_82833_r, so two stacks sharing that
            // string write to the same PNG. The result of saving is posted through the in-game
            // GUI.
            ingameGui.func_146158_b().func_146227_a(TScreenShotHelper.saveScreenshot(dir, "${item.func_82833_r()}.png", 64, 64, fb))
        }

        GlStateManager.func_179121_F()
        GlStateManager.func_179145_e()

        // The game's framebuffer is bound again before fb is released, so later rendering does not
        // go to the freed buffer.
        Minecraft.func_71410_x().func_147110_a().func_147610_a(true)
        fb.func_147608_a()
    }

    // Exposes the protected drawHoveringText of GuiScreen.
    private object FakeGuiContainer : GuiContainer(null) {
        /**
         * Left empty, so this container draws no background.
         */
        override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {}

        fun pubDrawHoveringText(textLines: List<String>, x: Int, y: Int, font: FontRenderer) {
            super.drawHoveringText(textLines, x, y, font)
        }
    }
}
