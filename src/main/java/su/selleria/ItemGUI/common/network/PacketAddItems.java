/*
 * Server-to-client packet that carries item units for one GUIType. After PacketItem's type byte,
 * it repeats one record per unit until the buffer is empty. Each record holds an int unit id, an
 * unsigned short item id, an int meta, an unsigned short lore byte length and UTF-8 lore. The
 * client appends each unit to StorageHandler's list and puts it in the map. A repeated item and
 * meta replaces the map entry while the list keeps both.
 */
package su.selleria.ItemGUI.common.network;

import io.netty.buffer.ByteBuf;

import java.util.Collection;

import kotlin.text.Charsets;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.forge.ItemWithMeta;
import su.selleria.ItemGUI.common.handlers.StorageHandler;

public class PacketAddItems extends PacketItem<PacketAddItems> {
    private Collection<StorageHandler.ItemUnit> toWrite;
    public PacketAddItems() {
        // The no-arg form leaves toWrite null. Encoding, the only reader of it, runs only on the
        // server side.
        this(null);
    }
    public PacketAddItems(Collection<StorageHandler.ItemUnit> toWrite) {
        this.toWrite = toWrite;
    }

    @Override
    protected IMessage execute(Side side, EntityPlayer entityPlayer) {
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Decoding only runs off the server and encoding only off the client, making this packet
        // one-way.
        if (FMLCommonHandler.instance().getEffectiveSide().equals(Side.SERVER)) return;
        super.fromBytes(buf);
        while (buf.readableBytes() > 0) {
            int itemIndex = buf.readInt(),
                 itemID = buf.readUnsignedShort(),
                 meta =  buf.readInt();
            int strLen = buf.readUnsignedShort();
            Item item = Item.func_150899_d(itemID);
            StorageHandler.ItemUnit iu;
            StorageHandler.items.get(type).add(iu = new StorageHandler.ItemUnit(itemIndex, itemID, meta, buf.readCharSequence(strLen, Charsets.UTF_8).toString()));
            StorageHandler.itemsByID.get(type).put(new ItemWithMeta(item, meta), iu);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        if (FMLCommonHandler.instance().getEffectiveSide().equals(Side.CLIENT)) return;
        super.toBytes(buf);
        for (StorageHandler.ItemUnit iu : toWrite) {
            buf.writeInt(iu.ID);
            // The item id is taken from the stored stack rather than origIID.
            buf.writeShort(Item.func_150891_b(iu.item.func_77973_b()));
            buf.writeInt(iu.origMeta);
            // Writes a zero short as a placeholder. After writing the lore, it patches in the byte
            // count that writeCharSequence returns. For "abc" the placeholder becomes 3.
            int index = buf.writerIndex();
            buf.writeShort(0);
            buf.setShort(index, buf.writeCharSequence(iu.lore, Charsets.UTF_8));
        }
    }
}
