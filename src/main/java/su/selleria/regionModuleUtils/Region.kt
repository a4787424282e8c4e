package su.selleria.regionModuleUtils

import su.selleria.BApi.utils.AABB

open class Region(val name: String, val bb: AABB, val priority: Long) {
	companion object {
		/**
		 * Fold for RTree.intersects: keeps the region of highest priority, the first found on a tie.
		 */
		fun <T : Region> makeHighestPriorityRegionRetriver(): (T?, T) -> T? =
			{ best, r -> if (best == null || r.priority > best.priority) r else best }
	}
}
