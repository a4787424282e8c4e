package su.selleria.BetterMenu

import net.minecraftforge.fml.common.network.NetworkRegistry
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper
import net.minecraftforge.fml.relauncher.Side

object PacketRegistry {
    val channel: SimpleNetworkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel(BetterMenuMain.MODID)

    /**
     * A client asks with an empty UserInfoPacket; the server answers with the one the site filled.
     */
    fun init() {
        channel.registerMessage(UserInfoPacket::class.java, UserInfoPacket::class.java, 0, Side.SERVER)
        channel.registerMessage(UserInfoPacket::class.java, UserInfoPacket::class.java, 0, Side.CLIENT)
    }
}
