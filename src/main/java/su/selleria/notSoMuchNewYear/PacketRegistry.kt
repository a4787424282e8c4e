/*
 * Registers the mod's five messages on one channel named after the mod id, with ids 0 to 4; the
 * side says where each is handled, and only RollRequestMessage is handled on the server.
 */
package su.selleria.notSoMuchNewYear

import net.minecraft.client.Minecraft
import net.minecraftforge.fml.common.network.NetworkRegistry
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper
import net.minecraftforge.fml.relauncher.Side

object PacketRegistry {
    val channel: SimpleNetworkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel(NewYearRebirth.MODID)

    fun init() {
        // Opening the GUI is wrapped in a task for func_152344_a, the same hand-off to the client
        // thread that the region channel uses, with the client's player and the message's meta.
        channel.registerMessage(IMessageHandler<OpenSurpriseGuiMessage, IMessage> { message, _ ->
            val mc = Minecraft.func_71410_x()
            mc.func_152344_a { NewYearRebirth.proxy.openSurpriseGui(mc.field_71439_g, message.meta) }
            null
        }, OpenSurpriseGuiMessage::class.java, 0, Side.CLIENT)
        channel.registerMessage(RollRequestMessage::class.java, RollRequestMessage::class.java, 1, Side.SERVER)
        channel.registerMessage(RollResultMessage::class.java, RollResultMessage::class.java, 2, Side.CLIENT)
        channel.registerMessage(BoxOpenCountMessage::class.java, BoxOpenCountMessage::class.java, 3, Side.CLIENT)
        channel.registerMessage(DropListsMessage::class.java, DropListsMessage::class.java, 4, Side.CLIENT)
    }
}
