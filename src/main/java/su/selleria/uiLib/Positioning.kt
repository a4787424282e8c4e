package su.selleria.uiLib

/**
 * Positioning mode of an element; [native] is its numeric code.
 */
enum class Positioning(internal val native: Int) {

    /**
     * Codes don't follow declaration order, so ordinal cannot stand in for native.
     */
    Absolute(1),
    Relative(0),

}
