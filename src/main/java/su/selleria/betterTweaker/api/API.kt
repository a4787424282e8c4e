/*
 * Holds one shared API instance, settable only within this module, that collects recipe tweakers
 * and pre-init and post-init listeners.
 */
package su.selleria.betterTweaker.api

import su.selleria.betterTweaker.api.crafting.RecipeManager

interface API {

    companion object {
        lateinit var instance: API
            internal set
    }

    fun registerRecipeTweaker(tweaker: (RecipeManager) -> Unit)

    fun registerPostInitListener(listener: () -> Unit)
    fun registerPreInitListener(listener: () -> Unit)
}
