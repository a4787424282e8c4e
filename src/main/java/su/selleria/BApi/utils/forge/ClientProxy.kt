package su.selleria.BApi.utils.forge

import java.io.File

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraftforge.client.model.ModelLoader

/**
 * The client's player, item models and game folder.
 */
class ClientProxy : CommonProxy() {
    override fun getPlayerClient(): EntityPlayer = Minecraft.func_71410_x().field_71439_g

    override fun getPlayerClientUnsafe(): EntityPlayer? = Minecraft.func_71410_x().field_71439_g

    override fun registerItemModel(item: Item, model: ModelResourceLocation) {
        ModelLoader.setCustomModelResourceLocation(item, 0, model)
    }

    override fun registerItemModel(item: Item, meta: Int, model: ModelResourceLocation) {
        ModelLoader.setCustomModelResourceLocation(item, meta, model)
    }

    // No server runs yet while the mods are constructed on a client.
    override fun getConfigDirectory(): File = Minecraft.func_71410_x().field_71412_D
}
