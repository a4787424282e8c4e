package su.selleria.BApi.utils.forge

import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.shader.Framebuffer
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentTranslation

import org.lwjgl.BufferUtils
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL12

/**
 * Saves the framebuffer's picture under a given name, where the vanilla helper picks a dated one.
 */
object TScreenShotHelper {
    /**
     * Writes dir/name as a PNG of width x height and returns the chat line that tells of it.
     */
    fun saveScreenshot(dir: File, name: String, width: Int, height: Int, framebuffer: Framebuffer): ITextComponent {
        val buffer = BufferUtils.createIntBuffer(width * height)
        GlStateManager.func_179144_i(framebuffer.field_147617_g)
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer)
        val pixels = IntArray(width * height)
        buffer.get(pixels)

        // GL rows run bottom-up, image rows top-down.
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        for (row in 0 until height)
            image.setRGB(0, height - 1 - row, width, 1, pixels, row * width, width)

        val file = File(dir, name)
        return try {
            ImageIO.write(image, "png", file)
            TextComponentTranslation("screenshot.success", file.name)
        } catch (e: IOException) {
            TextComponentTranslation("screenshot.failure", e.message)
        }
    }
}
