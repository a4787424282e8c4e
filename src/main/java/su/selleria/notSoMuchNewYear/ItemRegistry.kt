/*
 * Builds the mod's two items, a SurpriseBox and a MultiMetaItem holding dummy variants, each with
 * a fixed stack limit and registry name. When the item registry event fires, it registers both
 * with Forge along with their meta-based models. NewYearRebirth puts this object on the event bus.
 */
package su.selleria.notSoMuchNewYear

import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.Item
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import su.selleria.BApi.utils.forge.BApiMod
import su.selleria.BApi.utils.forge.MultiMetaItem
import su.selleria.notSoMuchNewYear.items.SurpriseBox

object ItemRegistry {
    private const val unlocalizedPrefix = "not_so_much_new_year"

    val surpriseBox : Item = SurpriseBox()
        .func_77637_a(CreativeTabs.field_78040_i)
        .func_77625_d(64)
        .func_77655_b("$unlocalizedPrefix.box")
        .setRegistryName("not_so_much_new_year:surprise_box")

    @SubscribeEvent
    fun registerItems(event: RegistryEvent.Register<Item>) {
        val registry = event.registry
        registry.register(surpriseBox)
        registry.register(dummyItems)
        BApiMod.proxy.registerItemModelMetaBased(surpriseBox)
        BApiMod.proxy.registerItemModelMetaBased(dummyItems)
    }

    /**
     * The variant count comes from the internal config node dummyItemsCount, defaulting to 1, so
     * NewYearRebirth.instance must already be set when this object is first touched.
     */
    private val dummyItems: Item = MultiMetaItem(NewYearRebirth.instance.internalConfig.getNode("dummyItemsCount").getInt(1))
        .func_77637_a(CreativeTabs.field_78026_f)
        .func_77625_d(64)
        .func_77655_b("$unlocalizedPrefix.dummyItem")
        .setRegistryName("not_so_much_new_year:dummy_item")
}
