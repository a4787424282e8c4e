/*
 * Annotation kept at runtime, carrying a string value and an optional requiredMods array.
 */
package su.selleria.betterTweaker.api

@Retention(AnnotationRetention.RUNTIME)
@Suppress("UNUSED")
annotation class TweakerMethod(
    val value: String,

    val requiredMods: Array<String> = []
)
