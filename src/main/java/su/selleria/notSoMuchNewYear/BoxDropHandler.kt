package su.selleria.notSoMuchNewYear

import java.io.File
import kotlin.random.Random

import io.netty.buffer.ByteBuf
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.common.eventhandler.Event
import net.minecraftforge.fml.common.network.ByteBufUtils
import ninja.leaping.configurate.ConfigurationNode
import ninja.leaping.configurate.hocon.HoconConfigurationLoader
import su.selleria.BApi.utils.forge.BApiMod

/**
 * Drop lists of the boxes by box meta, read from the main config:
 * boxes { "<meta>" { legendaryEvery, broadcast { rarity, message }, items = [{ item, count, meta, weight, legendary }] } }
 */
object BoxDropHandler {
    var lists: Map<Int, DropList> = emptyMap()

    val anyLegendaryPity get() = lists.values.any { it.legendaryEvery > 0 }

    fun init() {
        lists = config().getNode("boxes").childrenMap.entries.associate { (meta, box) ->
            meta.toString().toInt() to DropList(box.getNode("legendaryEvery").int, box.getNode("items").childrenList.map {
                DropItemDefinition(
                    ItemStack(Item.func_111206_d(it.getNode("item").string!!)!!, it.getNode("count").getInt(1), it.getNode("meta").int),
                    it.getNode("weight").getInt(1),
                    it.getNode("legendary").boolean
                )
            })
        }
    }

    /** Box metas of the config, in the order written there. */
    fun boxMetas() = config().getNode("boxes").childrenMap.keys.map { it.toString().toInt() }

    /** The main config; the default of the jar is written to its file first when the file has no boxes. */
    private fun config(): ConfigurationNode {
        val config = NewYearRebirth.instance.mainConfig
        if (config.getNode("boxes").isVirtual) {
            config.mergeValuesFrom(HoconConfigurationLoader.builder().setURL(javaClass.getResource("/assets/${NewYearRebirth.MODID}/default.conf")).build().load())
            val file = File(BApiMod.proxy.getConfigDirectory(), "config/${NewYearRebirth.MODID}.conf")
            file.parentFile.mkdirs()
            HoconConfigurationLoader.builder().setFile(file).build().save(config)
        }
        return config
    }

    fun findListFor(meta: Int): DropList? = lists[meta]

    fun sendPacketsTo(player: EntityPlayerMP) {
        PacketRegistry.channel.sendTo(DropListsMessage(lists), player)
    }

    class DropItemDefinition(val stack: ItemStack, val weight: Int, val legendary: Boolean) {
        /** 0 for the lightest weight of the list, 1000 (Common) for the heaviest, linear between. */
        fun getScaledWeight(min: Int, max: Int): Double =
            if (max == min) 1000.0 else (weight - min) * 1000.0 / (max - min)

        fun write(buf: ByteBuf) {
            ByteBufUtils.writeItemStack(buf, stack)
            buf.writeInt(weight)
            buf.writeBoolean(legendary)
        }

        companion object {
            fun read(buf: ByteBuf) = DropItemDefinition(ByteBufUtils.readItemStack(buf), buf.readInt(), buf.readBoolean())
        }
    }

    class DropList(val legendaryEvery: Int, val arrayOfItems: List<DropItemDefinition>) {
        val legendaryArrayOfItems = arrayOfItems.filter { it.legendary }
        val minWeight = arrayOfItems.minOfOrNull { it.weight } ?: 0
        val maxWeight = arrayOfItems.maxOfOrNull { it.weight } ?: 0

        fun hasLegendary() = legendaryArrayOfItems.isNotEmpty()

        fun randomEntry() = draw(arrayOfItems)

        fun randomLegendaryEntry() = draw(legendaryArrayOfItems)

        /** Each entry is drawn with the chance weight / sum of weights. */
        private fun draw(items: List<DropItemDefinition>): DropItemDefinition {
            var left = Random.nextInt(items.sumOf { it.weight })
            return items.first { left -= it.weight; left < 0 }
        }
    }

    /** Posted on the server when a player has got the drop of a box. */
    class DropEvent(val player: EntityPlayer, val meta: Int, val drop: DropItemDefinition) : Event()
}
