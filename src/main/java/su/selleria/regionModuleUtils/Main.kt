/*
 * Packs a color into one ARGB int. For example, alpha 255, red 255 and the rest 0 gives
 * 0xFFFF0000.
 */
package su.selleria.regionModuleUtils

import org.lwjgl.util.ReadableColor

fun ReadableColor.toInt() =
	((red and 0xff) shl 16) or ((green and 0xff) shl 8) or (blue and 0xff) or ((alpha and 0xff) shl 24)
