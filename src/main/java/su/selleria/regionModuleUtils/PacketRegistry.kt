/*
 * Creates the region channel during init and registers four client-bound messages, each of which
 * calls a CommonProxy method on the client thread with the message's region or settings. channel
 * is lateinit, so it can be used only after init, which runs in preInit.
 */
package su.selleria.regionModuleUtils

import net.minecraft.client.Minecraft
import net.minecraftforge.fml.common.network.NetworkRegistry
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper
import net.minecraftforge.fml.relauncher.Side

object PacketRegistry {
	lateinit var channel: SimpleNetworkWrapper

	fun init() {
		channel = NetworkRegistry.INSTANCE.newSimpleChannel(RegionModuleUtils.MODID)
		registerClient<AddRegionMessage>(0) { addRegion(it.region) }
		registerClient<DeleteRegionMessage>(1) { removeRegion(it.region) }
		registerClient<UpdateRegionMessage>(2) { updateRegion(it.region) }
		// distanceBetweenClaims is set before the regions are removed, both in the same client
		// task.
		registerClient<ClearRegionsWithSettingsMessage>(3) {
			distanceBetweenClaims = it.distanceBetweenClaims
			removeAllRegions()
		}
	}

	/**
	 * The handler hands the work to the client thread, which also reads the region storage.
	 */
	private inline fun <reified M : IMessage> registerClient(id: Int, crossinline action: CommonProxy.(M) -> Unit) {
		channel.registerMessage(IMessageHandler<M, IMessage> { message, _ ->
			Minecraft.func_71410_x().func_152344_a { RegionModuleUtils.proxy.action(message) }
			null
		}, M::class.java, id, Side.CLIENT)
	}
}
