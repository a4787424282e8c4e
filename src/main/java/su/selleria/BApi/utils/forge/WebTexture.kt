package su.selleria.BApi.utils.forge

import java.net.URL
import javax.imageio.ImageIO

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.texture.DynamicTexture
import net.minecraft.util.ResourceLocation

/**
 * A texture whose image is downloaded from url. With load it is downloaded at once, otherwise on
 * the first getTexture().
 */
class WebTexture(val name: String, val url: String, load: Boolean) {
    private var texture: ResourceLocation? = null

    init {
        if (load) getTexture()
    }

    fun getTexture(): ResourceLocation = texture ?: ResourceLocation(BApiMod.MODID, "web/$name").also {
        Minecraft.func_71410_x().field_71446_o.func_110579_a(it, DynamicTexture(ImageIO.read(URL(url))))
        texture = it
    }
}
