/*
 * Mod entry point: construction puts ItemRegistry on the event bus, preInit opens the suggested
 * config file and the packet channel, and init runs the proxy's init, then saves the config.
 */
package su.selleria.regionModuleUtils

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.config.Configuration
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.SidedProxy
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent

@Mod(modid = RegionModuleUtils.MODID, name = "Region module utils", acceptedMinecraftVersions = "[1.12.2]")
class RegionModuleUtils {
	init {
		MinecraftForge.EVENT_BUS.register(ItemRegistry)
	}

	@Mod.EventHandler
	fun preInit(event: FMLPreInitializationEvent) {
		// config is lateinit and set only here, so nothing may read it before preInit.
		config = Configuration(event.suggestedConfigurationFile)
		PacketRegistry.init()
	}

	@Mod.EventHandler
	fun init(event: FMLInitializationEvent) {
		proxy.init(event)
		config.save()
	}

	companion object {
		const val MODID = "region_module_utils"

		@SidedProxy(serverSide = "su.selleria.regionModuleUtils.CommonProxy", clientSide = "su.selleria.regionModuleUtils.ClientProxy")
		lateinit var proxy: CommonProxy

		lateinit var config: Configuration
	}
}
