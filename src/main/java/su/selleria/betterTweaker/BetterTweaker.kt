/*
 * Gathers recipe tweakers and init listeners through the API interface, whose instance it becomes
 * on construction, and turns each static method annotated with TweakerMethod into one more
 * tweaker. Each list is run when its event arrives: preInit and postInit run their listeners in
 * registration order, and the recipe registry event hands a single RecipeManager over the
 * modifiable registry to every tweaker. Anything registered after its event has fired is not run
 * by that event.
 */
package su.selleria.betterTweaker

import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.IRecipe
import net.minecraft.util.ResourceLocation
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.event.FMLConstructionEvent
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.eventhandler.EventPriority
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.registries.IForgeRegistryModifiable
import org.apache.logging.log4j.LogManager
import su.selleria.betterTweaker.api.API
import su.selleria.betterTweaker.api.TweakerMethod
import su.selleria.betterTweaker.api.crafting.RecipeManager

@Mod(modid = "better_tweaker", name = "Better tweaker", acceptedMinecraftVersions = "[1.12.2]")
class BetterTweaker : API {
    private val recipeTweakers = mutableListOf<(RecipeManager) -> Unit>()
    private val preInitListeners = mutableListOf<() -> Unit>()
    private val postInitListeners = mutableListOf<() -> Unit>()

    /**
     * Set in the constructor, API.instance is available before any init event; the bus
     * registration is what delivers registerRecipes, a SubscribeEvent handler rather than a
     * Mod.EventHandler.
     */
    init {
        API.instance = this
        MinecraftForge.EVENT_BUS.register(this)
    }

    override fun registerRecipeTweaker(tweaker: (RecipeManager) -> Unit) {
        recipeTweakers += tweaker
    }

    override fun registerPreInitListener(listener: () -> Unit) {
        preInitListeners += listener
    }

    override fun registerPostInitListener(listener: () -> Unit) {
        postInitListeners += listener
    }

    /** Static methods marked with @TweakerMethod take the RecipeManager and run as recipe tweakers. */
    @Mod.EventHandler
    fun construct(event: FMLConstructionEvent) {
        for (data in event.asmHarvestedData.getAll(TweakerMethod::class.java.name)) {
            val name = data.annotationInfo["value"]
            // With no requiredMods given the list is empty, and all over an empty list is true, so
            // such a tweaker always runs.
            @Suppress("UNCHECKED_CAST")
            val requiredMods = data.annotationInfo["requiredMods"] as List<String>? ?: emptyList()
            // Looked up by the name before '(' with exactly one RecipeManager parameter; any other
            // signature makes getDeclaredMethod throw here, at construction.
            val method = Class.forName(data.className)
                .getDeclaredMethod(data.objectName.substringBefore('('), RecipeManager::class.java)
            // Checked when the tweakers run, once every mod is loaded.
            registerRecipeTweaker {
                if (requiredMods.all { mod -> Loader.isModLoaded(mod) }) {
                    LOGGER.info("Running tweaker {}", name)
                    method.invoke(null, it)
                } else {
                    LOGGER.info("Tweaker {} skipped: it requires {}", name, requiredMods)
                }
            }
        }
    }

    @Mod.EventHandler
    fun preInit(event: FMLPreInitializationEvent) = preInitListeners.forEach { it() }

    @Mod.EventHandler
    fun postInit(event: FMLPostInitializationEvent) = postInitListeners.forEach { it() }

    /** Runs last, so tweakers can remove what other mods register. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun registerRecipes(event: RegistryEvent.Register<IRecipe>) {
        // Tweakers run in registration order on the same registry, so each sees what earlier ones
        // added or removed; removal needs IForgeRegistryModifiable, hence the cast.
        val manager = Recipes(event.registry as IForgeRegistryModifiable<IRecipe>)
        recipeTweakers.forEach { it(manager) }
    }

    private class Recipes(private val registry: IForgeRegistryModifiable<IRecipe>) : RecipeManager {
        override fun add(r: IRecipe) = registry.register(r)

        override fun remove(resourceLocation: ResourceLocation) {
            registry.remove(resourceLocation)
        }

        override fun remove(result: ItemStack) {
            // filter collects the matches into a list first, so removal does not change the
            // registry while it is being iterated.
            registry.valuesCollection.filter { ItemStack.func_179545_c(it.func_77571_b(), result) }
                .forEach { registry.remove(it.registryName) }
        }
    }

    companion object {
        private val LOGGER = LogManager.getLogger("better_tweaker")
    }
}
