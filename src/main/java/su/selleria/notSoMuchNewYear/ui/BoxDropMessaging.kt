package su.selleria.notSoMuchNewYear.ui

import net.minecraft.util.text.TextComponentTranslation
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import su.selleria.notSoMuchNewYear.BoxDropHandler
import su.selleria.notSoMuchNewYear.NewYearRebirth

/**
 * Tells everyone about a drop of the box's broadcast rarity or rarer, with the box's message:
 * a format whose first %s is the receiver and second %s the item.
 */
object BoxDropMessaging {
    fun register() {
        MinecraftForge.EVENT_BUS.register(this)
    }

    @SubscribeEvent
    fun onDrop(event: BoxDropHandler.DropEvent) {
        val broadcast = NewYearRebirth.instance.mainConfig.getNode("boxes", event.meta.toString(), "broadcast")
        val list = BoxDropHandler.findListFor(event.meta)
        if (broadcast.isVirtual || list == null) return
        val rarity = DropChance.from(event.drop.getScaledWeight(list.minWeight, list.maxWeight))
        if (rarity > DropChance.valueOf(broadcast.getNode("rarity").getString("Rare"))) return

        val template = TextComponentTranslation(broadcast.getNode("message").string!!, TextComponentTranslation("receiver"), TextComponentTranslation("item"))
        val translations = mapOf<String, Any>("receiver" to event.player.func_70005_c_(), "item" to event.drop.stack)
        NewYearRebirth.proxy.broadcast(TextComponentUtils.processComponent(event.player, template, event.player, translations))
    }
}
