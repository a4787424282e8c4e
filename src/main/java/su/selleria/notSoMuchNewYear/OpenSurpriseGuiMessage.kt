/*
 * Packet carrying one box meta from the server to a player's client.
 */
package su.selleria.notSoMuchNewYear

import io.netty.buffer.ByteBuf
import net.minecraftforge.fml.common.network.simpleimpl.IMessage

class OpenSurpriseGuiMessage(var meta: Int = 0) : IMessage {
    override fun fromBytes(buf: ByteBuf) {
        // Only the low 16 bits travel. For example, -1 is written as 0xFFFF and read back as
        // 65535.
        meta = buf.readUnsignedShort()
    }

    override fun toBytes(buf: ByteBuf) {
        buf.writeShort(meta)
    }
}
