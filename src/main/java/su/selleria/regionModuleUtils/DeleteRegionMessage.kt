package su.selleria.regionModuleUtils

/**
 * Differs from AddRegionMessage only by type; both carry the RegionMessage payload.
 */
class DeleteRegionMessage : RegionMessage()
