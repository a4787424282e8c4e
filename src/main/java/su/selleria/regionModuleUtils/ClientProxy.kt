/*
 * Client-side proxy that backs region state with a real R-tree and name map, so CommonProxy's add,
 * remove and update methods work here. It registers one model for every sub-item of an item. At
 * init it registers the renderer's key binding, loads the region-name position from the config and
 * subscribes WorldRenderer to the event bus.
 */
package su.selleria.regionModuleUtils

import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.client.settings.KeyBinding
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import org.lwjgl.input.Keyboard
import su.selleria.BApi.utils.rTree.RTree

@Suppress("UNUSED")
class ClientProxy : CommonProxy() {
	/**
	 * These overrides replace CommonProxy's throwing getters, and CommonProxy's methods keep both
	 * stores holding the same regions.
	 */
	override val regionStorage = RTree<ClientRegion>(
		2, 4
	)

	override val regionByNameStorage = hashMapOf<String, ClientRegion>()

	val regionKey = KeyBinding("key.regionDisplay", Keyboard.KEY_C, "key.categories.region_module_utils")

	override fun registerItemModel(item: Item, model: ModelResourceLocation) {
		val subitems = NonNullList.func_191196_a<ItemStack>()
		item.func_150895_a(CreativeTabs.field_78027_g, subitems)
		// Every stack the item adds to the list gets the same model, keyed by the value
		// func_77960_j returns for that stack.
		subitems.forEach {
			ModelLoader.setCustomModelResourceLocation(item, it.func_77960_j(), model)
		}
	}

	override fun init(event: FMLInitializationEvent) {
		super.init(event)
		ClientRegistry.registerKeyBinding(WorldRenderer.key)
		// The current field value is passed as the default, so a missing config entry keeps it.
		WorldRenderer.regionNameX = RegionModuleUtils.config.get("gui", "regionNameX", WorldRenderer.regionNameX).double
		WorldRenderer.regionNameY = RegionModuleUtils.config.get("gui", "regionNameY", WorldRenderer.regionNameY).double
		MinecraftForge.EVENT_BUS.register(WorldRenderer)
	}
}
