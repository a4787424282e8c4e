/*
 * Registers the wand item when Forge fires the item registry event, then asks the side's proxy to
 * register its model. That call does nothing on CommonProxy and sets per-sub-item models on
 * ClientProxy.
 */
package su.selleria.regionModuleUtils

import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.Item
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.registry.GameRegistry

@Suppress("UNUSED")
object ItemRegistry {
	@GameRegistry.ObjectHolder("wanditems:info")
	lateinit var visualWand: Item

	private val unlocalizedPrefix = "region_module_utils.items"

	/**
	 * Built once when the object loads, so each registry event registers this same instance.
	 */
	private val wand = Item()
		.func_77637_a(CreativeTabs.field_78026_f)
		.func_77625_d(1)
		.func_77655_b("$unlocalizedPrefix.wand")
		.setRegistryName("region_module_utils:wand")

	@SubscribeEvent
	fun registerItems(event: RegistryEvent.Register<Item>) {
		event.registry.apply {
			register(wand)
		}

		RegionModuleUtils.proxy.registerItemModel(wand)
	}
}
