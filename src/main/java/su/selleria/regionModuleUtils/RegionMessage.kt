/*
 * Writes a ClientRegion as the name's UTF-8 byte count and bytes, six ints for the lower then
 * upper corner, the priority as a long and the flag bits as an int; fromBytes reads in the same
 * order, and UpdateRegionMessage adds nothing to it.
 */
package su.selleria.regionModuleUtils

import io.netty.buffer.ByteBuf
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import su.selleria.BApi.utils.AABB
import su.selleria.BApi.utils.Pos

abstract class RegionMessage : IMessage {
	lateinit var region: ClientRegion

	override fun toBytes(buf: ByteBuf) {
		val name = region.name.toByteArray(Charsets.UTF_8)
		buf.writeInt(name.size).writeBytes(name)
		for (p in arrayOf(region.bb.lower, region.bb.upper)) {
			buf.writeInt(p.x).writeInt(p.y).writeInt(p.z)
		}
		buf.writeLong(region.priority)
		buf.writeInt(region.flagBits)
	}

	override fun fromBytes(buf: ByteBuf) {
		val name = buf.readCharSequence(buf.readInt(), Charsets.UTF_8).toString()
		val bb = AABB(Pos(buf.readInt(), buf.readInt(), buf.readInt()), Pos(buf.readInt(), buf.readInt(), buf.readInt()))
		region = ClientRegion(name, bb, buf.readLong()).also { it.flagBits = buf.readInt() }
	}
}

class UpdateRegionMessage : RegionMessage()
