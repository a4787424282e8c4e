/*
 * Marks a RegionMessage as an add of its region, with no fields of its own.
 */
package su.selleria.regionModuleUtils

class AddRegionMessage : RegionMessage()
