package su.selleria.notSoMuchNewYear

import io.netty.buffer.ByteBuf
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.relauncher.Side
import su.selleria.BApi.utils.forge.network.PacketDef
import su.selleria.notSoMuchNewYear.BoxDropHandler.DropItemDefinition
import su.selleria.notSoMuchNewYear.BoxDropHandler.DropList
import su.selleria.notSoMuchNewYear.ui.SurpriseContainer
import su.selleria.notSoMuchNewYear.ui.SurpriseGui

/**
 * To the server: opens one box of the player's open SurpriseContainer and answers with the drop.
 */
class RollRequestMessage : PacketDef<RollRequestMessage>() {
    override fun fromBytes(buf: ByteBuf) {}
    override fun toBytes(buf: ByteBuf) {}

    override fun execute(side: Side, player: EntityPlayer): IMessage? {
        val meta = (player.field_71070_bA as? SurpriseContainer)?.meta ?: return null
        val list = BoxDropHandler.findListFor(meta) ?: return null
        if (player.field_71071_by.func_174925_a(ItemRegistry.surpriseBox, meta, 1, null) == 0) return null

        val counter = BoxOpenCounter.get(player)
        val opens = counter?.getCount(meta) ?: 0
        // The opening that brings the count to a multiple of legendaryEvery, as SurpriseGui predicts
        val every = list.legendaryEvery
        val drop = if (every > 0 && list.hasLegendary() && opens % every == every - 1) list.randomLegendaryEntry() else list.randomEntry()

        val stack = drop.stack.func_77946_l()
        // What does not fit into the inventory falls at the player's feet
        if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false)
        counter?.increment(meta)
        MinecraftForge.EVENT_BUS.post(BoxDropHandler.DropEvent(player, meta, drop))
        // The client's counts follow, so its next SurpriseGui predicts the legendary spin as well
        if (counter != null) PacketRegistry.channel.sendTo(BoxOpenCountMessage(counter.snapshot()), player as EntityPlayerMP)
        PacketRegistry.channel.sendTo(RollResultMessage(drop), player as EntityPlayerMP)
        return null
    }
}

/** To the client: the wheel of the open SurpriseGui spins to the drop. */
class RollResultMessage(var drop: DropItemDefinition? = null) : PacketDef<RollResultMessage>() {
    override fun fromBytes(buf: ByteBuf) {
        drop = DropItemDefinition.read(buf)
    }

    override fun toBytes(buf: ByteBuf) {
        drop!!.write(buf)
    }

    override fun execute(side: Side, player: EntityPlayer?): IMessage? {
        (Minecraft.func_71410_x().field_71462_r as? SurpriseGui)?.startRoll(drop!!)
        return null
    }
}

/** To the client: the player's box opening counts. */
class BoxOpenCountMessage(var counts: Map<Int, Int> = emptyMap()) : PacketDef<BoxOpenCountMessage>() {
    override fun fromBytes(buf: ByteBuf) {
        counts = (0 until buf.readInt()).associate { buf.readInt() to buf.readInt() }
    }

    override fun toBytes(buf: ByteBuf) {
        buf.writeInt(counts.size)
        counts.forEach { (meta, count) -> buf.writeInt(meta); buf.writeInt(count) }
    }

    override fun execute(side: Side, player: EntityPlayer?): IMessage? {
        BoxOpenCounter.get(player!!)?.setAll(counts)
        return null
    }
}

/** To the client: the server's drop lists, kept in place of the client's own. */
class DropListsMessage(var lists: Map<Int, DropList> = emptyMap()) : PacketDef<DropListsMessage>() {
    override fun fromBytes(buf: ByteBuf) {
        lists = (0 until buf.readInt()).associate {
            buf.readInt() to DropList(buf.readInt(), (0 until buf.readInt()).map { DropItemDefinition.read(buf) })
        }
    }

    override fun toBytes(buf: ByteBuf) {
        buf.writeInt(lists.size)
        lists.forEach { (meta, list) ->
            buf.writeInt(meta)
            buf.writeInt(list.legendaryEvery)
            buf.writeInt(list.arrayOfItems.size)
            list.arrayOfItems.forEach { it.write(buf) }
        }
    }

    override fun execute(side: Side, player: EntityPlayer?): IMessage? {
        BoxDropHandler.lists = lists
        return null
    }
}
