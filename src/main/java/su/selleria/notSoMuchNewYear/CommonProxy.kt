/*
 * Shared proxy logic. init sets up BoxDropHandler. openSurpriseGui sends a server-side player's
 * client the box meta, then opens the matching container on the server. broadcast hands a message
 * to the server's player list.
 */
package su.selleria.notSoMuchNewYear

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.util.text.ITextComponent
import net.minecraftforge.fml.common.FMLCommonHandler
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import su.selleria.BApi.utils.forge.BApiMod
import su.selleria.notSoMuchNewYear.ui.SurpriseContainer

open class CommonProxy {
    open fun init(event: FMLInitializationEvent) {
        BoxDropHandler.init()
    }

    open fun openSurpriseGui(player: EntityPlayer, meta: Int) {
        // Any EntityPlayer that is not an EntityPlayerMP is skipped silently, so for such players
        // this call neither sends a packet nor opens a container.
        if (player is EntityPlayerMP) {
            PacketRegistry.channel.sendTo(OpenSurpriseGuiMessage(meta), player)
            BApiMod.proxy.openContainer(player, SurpriseContainer(player, meta))
        }
    }

    open fun broadcast(message: ITextComponent) {
        FMLCommonHandler.instance().minecraftServerInstance.func_184103_al().func_148544_a(message, true)
    }
}
