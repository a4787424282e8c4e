/*
 * Models an axis-aligned box of integer coordinates between a lower and an upper Pos corner.
 * Volume, x–z area and edge sum come from the per-axis extents, and extend returns a new box
 * covering both inputs. The containment, overlap and point tests treat every face as inclusive.
 * Per-axis methods take 0, 1 or 2 for x, y and z, the same scheme as Pos.getCoord, and throw for
 * any other index.
 */
package su.selleria.BApi.utils

import kotlin.math.max
import kotlin.math.min

class AABB(val lower: Pos, val upper: Pos) {
    /**
     * Kotlin's assert is checked only when JVM assertions are enabled; otherwise corners with
     * equal or reversed coordinates are accepted.
     */
    init {
        assert(this.lower.x < this.upper.x)
        assert(this.lower.y < this.upper.y)
        assert(this.lower.z < this.upper.z)
    }


    fun volume(): Int = (this.upper.x - this.lower.x) * (this.upper.y - this.lower.y) * (this.upper.z - this.lower.z)

    fun topArea(): Int = (this.upper.x - this.lower.x) * (this.upper.z - this.lower.z)

    /**
     * This is the sum of all twelve edge lengths, four per axis, so a 2×3×4 box gives 8 + 12 + 16
     * = 36.
     */
    fun perimeter(): Int = (this.upper.x - this.lower.x)*4 + (this.upper.y - this.lower.y)*4 + (this.upper.z - this.lower.z)*4

    fun extend(to: AABB): AABB {
        // The bound of an empty node is dropped rather than merged, so the result is just to.
        if(this === EMPTY)
            return to
        return AABB(Pos(
            min(lower.x, to.lower.x),
            min(lower.y, to.lower.y),
            min(lower.z, to.lower.z)
        ), Pos(
            max(upper.x, to.upper.x),
            max(upper.y, to.upper.y),
            max(upper.z, to.upper.z)
        ))
    }

    fun getRange(i: Int): Int = when(i) {
        0 -> this.upper.x - this.lower.x
        1 -> this.upper.y - this.lower.y
        2 -> this.upper.z - this.lower.z
        else -> error("Unknown dim: $i")
    }

    companion object {
        /**
         * The bound of a node that holds nothing yet; extend drops it, while a point or flat box is merged.
         */
        val EMPTY = AABB(Pos(0, 0, 0), Pos(0, 0, 0))
    }

    /**
     * Every bound is compared inclusively, so a box contains itself.
     */
    fun contains(bb: AABB): Boolean {
        return lower.x <= bb.lower.x && upper.x >= bb.upper.x && lower.y <= bb.lower.y
                && upper.y >= bb.upper.y && lower.z <= bb.lower.z && upper.z >= bb.upper.z
    }

    fun isPointInside(x: Int, y: Int, z: Int) =
        lower.x <= x && lower.y <= y && lower.z <= z &&
                upper.x >= x && upper.y >= y && upper.z >= z


    fun isPointInside(x: Double, y: Double, z: Double) =
        lower.x <= x && lower.y <= y && lower.z <= z &&
                upper.x >= x && upper.y >= y && upper.z >= z

    /**
     * Integer division truncates, so lower 0 and upper 3 give 1, where centroidCoord gives 1.5.
     */
    fun getCentroid(): Pos =
        Pos(
            lower.x + (upper.x - lower.x)/2,
            lower.y + (upper.y - lower.y)/2,
            lower.z + (upper.z - lower.z)/2,
        )

    fun centroidCoord(i: Int): Double = when(i) {
        0 -> lower.x + (upper.x - lower.x).toDouble()/2
        1 -> lower.y + (upper.y - lower.y).toDouble()/2
        2 -> lower.z + (upper.z - lower.z).toDouble()/2
        else -> error("Unknown dim: $i")
    }

    /**
     * Boxes that only touch at a face count as intersecting, because every comparison is <=.
     */
    fun intersects(with: AABB): Boolean {
        return this.lower.x <= with.upper.x && with.lower.x <= this.upper.x && this.lower.y <= with.upper.y && with.lower.y <= this.upper.y && this.lower.z <= with.upper.z && with.lower.z <= this.upper.z
    }
}
