/*
 * Sends region-sync packets to one client over the PacketRegistry channel. Each method builds a
 * message, fills its fields and passes it to sendTo.
 */
package su.selleria.regionModuleUtils

import net.minecraft.entity.player.EntityPlayerMP

object API {
	/**
	 * player is typed Any but cast to EntityPlayerMP, so any other object throws
	 * ClassCastException before anything is sent.
	 */
	fun sendAddTo(player: Any, region: ClientRegion) {
		PacketRegistry.channel
			.sendTo(AddRegionMessage().also { it.region = region }, player as EntityPlayerMP)
	}

	fun sendDeleteTo(player: Any, region: ClientRegion) {
		PacketRegistry.channel
			.sendTo(DeleteRegionMessage().also { it.region = region }, player as EntityPlayerMP)
	}

	fun sendUpdateTo(player: Any, region: ClientRegion) {
		PacketRegistry.channel
			.sendTo(UpdateRegionMessage().also { it.region = region }, player as EntityPlayerMP)
	}

	/**
	 * distanceBetweenClaims is never set here, so this overload sends the field's default of 0.
	 */
	fun sendDeleteAllTo(player: Any) {
		PacketRegistry.channel
			.sendTo(ClearRegionsWithSettingsMessage(), player as EntityPlayerMP)
	}

	fun sendDeleteAllTo(player: Any, radius: Int) {
		PacketRegistry.channel
			.sendTo(ClearRegionsWithSettingsMessage().also{ it.distanceBetweenClaims = radius }, player as EntityPlayerMP)
	}
}
