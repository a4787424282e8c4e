/*
 * Packet with a GUIType, an int unit id, and a count and slot sent as single bytes. Its handler
 * does nothing. Both byte fields keep only the low 8 bits, and readByte is signed: a count of 200
 * reads back as -56.
 */
package su.selleria.ItemGUI.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

public class PacketRequestItem extends PacketItem<PacketRequestItem> {
    int ID, count;
    int slot;

    public PacketRequestItem() {this(0,0,0);}
    public PacketRequestItem(int ID, int count, int slot) {
        this.ID = ID; this.count = count; this.slot = slot;
    }

    @Override
    protected IMessage execute(Side side, EntityPlayer entityPlayer) {
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        super.fromBytes(buf);
        ID = buf.readInt();
        count = buf.readByte();
        slot = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        super.toBytes(buf);
        buf.writeInt(ID);
        buf.writeByte(count);
        buf.writeByte(slot);
    }
}
