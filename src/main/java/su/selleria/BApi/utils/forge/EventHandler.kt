package su.selleria.BApi.utils.forge

enum class EventBusType {
    GENERIC_BUS
}

/**
 * Marks a class of event handlers and the bus it belongs on.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EventHandler(val value: EventBusType)
