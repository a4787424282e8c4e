/*
 * Shared proxy for region state kept in two stores: an R-tree indexed by bounding box and a map
 * keyed by name. The base getters throw, so the region methods work only where a subclass
 * overrides both stores, as ClientProxy does. Each method edits both stores together.
 */
package su.selleria.regionModuleUtils

import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.item.Item
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import su.selleria.BApi.utils.rTree.RTree

@Suppress("UNUSED", "UNUSED_PARAMETER")
open class CommonProxy {
	var distanceBetweenClaims: Int = 0

	open val regionStorage: RTree<ClientRegion>
		get() = throw IllegalStateException("Not available on this platform")

	open val regionByNameStorage: MutableMap<String, ClientRegion>
		get() = throw IllegalStateException("Not available on this platform")

	open fun registerItemModel(item: Item, model: ModelResourceLocation) {

	}

	fun addRegion(r: ClientRegion) {
		regionStorage.add(r, r.bb)
		regionByNameStorage[r.name] = r
	}

	/**
	 * Looks the region up by name and removes that stored instance with its own bb, so the
	 * argument only needs a matching name.
	 */
	fun removeRegion(region: ClientRegion) {
		regionByNameStorage.remove(region.name)?.let {
			regionStorage.remove(it, it.bb)
		}
	}

	/**
	 * Copies only the flag bits onto the stored region. Names that aren't stored are ignored.
	 */
	fun updateRegion(region: ClientRegion) {
		regionByNameStorage[region.name]?.apply {
			flagBits = region.flagBits
		}
	}

	/**
	 * registryName must be set or !! throws. The model uses the registry name with the inventory
	 * variant.
	 */
	fun registerItemModel(item: Item) {
		registerItemModel(
			item,
			ModelResourceLocation(
				item.registryName!!,
				"inventory"
			)
		)
	}

	open fun init(event: FMLInitializationEvent) {

	}

	/**
	 * The map supplies the entries to take out of the tree, so tree removal has to come before the
	 * map is cleared.
	 */
	fun removeAllRegions() {
		regionByNameStorage.forEach { _, r ->
			regionStorage.remove(r, r.bb)
		}

		regionByNameStorage.clear()
	}
}
