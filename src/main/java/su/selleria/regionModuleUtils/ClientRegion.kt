/*
 * Region on the client with two permission flags. flagBits packs them into an int and unpacks
 * them, which lets CommonProxy.updateRegion copy both at once.
 */
package su.selleria.regionModuleUtils

import su.selleria.BApi.utils.AABB

class ClientRegion(
	name: String,
	bb: AABB,
	priority: Long,
	var canDestroy: Boolean = false,
	var canUse: Boolean = false
) : Region(name, bb, priority) {

	/**
	 * Bit 0 is canDestroy and bit 1 is canUse. canUse alone gives 2 and both give 3. Higher bits
	 * are ignored when setting.
	 */
	var flagBits: Int
		get() = ((if (canDestroy) 1 else 0) shl 0) or ((if (canUse) 1 else 0) shl 1)
		set(flags) {
			canDestroy = flags and (0b1 shl 0) != 0
			canUse = flags and (0b1 shl 1) != 0
		}

	companion object {
		val highestPriorityRetriver = Region.makeHighestPriorityRegionRetriver<ClientRegion>()
	}
}
