/*
 * Holds an integer 3D point that can be read by axis index 0–2 and turned into a zero-size AABB.
 */
package su.selleria.BApi.utils

data class Pos (val x: Int, val y: Int, val z: Int) {

    fun getCoord(i: Int) = when(i) {
        0 -> this.x
        1 -> this.y
        2 -> this.z
        else -> error("Uknown dim: $i")
    }

    fun toBB() = AABB(this, this)
}
