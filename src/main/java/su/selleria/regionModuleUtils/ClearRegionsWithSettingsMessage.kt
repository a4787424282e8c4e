/*
 * Packet asking a client to drop its regions. It carries one int, which toBytes writes and
 * fromBytes reads back.
 */
package su.selleria.regionModuleUtils

import io.netty.buffer.ByteBuf
import net.minecraftforge.fml.common.network.simpleimpl.IMessage

class ClearRegionsWithSettingsMessage: IMessage {
	var distanceBetweenClaims: Int = 0

	override fun toBytes(buf: ByteBuf) {
		buf.writeInt(distanceBetweenClaims)
	}

	override fun fromBytes(buf: ByteBuf) {
		distanceBetweenClaims = buf.readInt()
	}
}
