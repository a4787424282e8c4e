package su.selleria.BApi.utils.forge

import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.SidedProxy
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.network.NetworkRegistry

/**
 * The library mod: the other mods reach the side's proxy and the GUI handler through it.
 */
@Mod(modid = BApiMod.MODID, name = "BApi", acceptedMinecraftVersions = "[1.12.2]")
class BApiMod {
    init {
        instance = this
    }

    @Mod.EventHandler
    fun init(event: FMLInitializationEvent) {
        // openContainer and guiOverride go through player.openGui, which asks this handler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy)
    }

    companion object {
        const val MODID = "bapi"

        lateinit var instance: BApiMod

        @SidedProxy(clientSide = "su.selleria.BApi.utils.forge.ClientProxy", serverSide = "su.selleria.BApi.utils.forge.ServerProxy")
        lateinit var proxy: CommonProxy
    }
}
