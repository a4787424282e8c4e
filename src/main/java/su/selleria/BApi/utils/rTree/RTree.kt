/*
 * Front for a 3D R-tree that hands every query and the element count to the root node; each add or
 * remove stores the node that call returns as the new root, so the root object may change.
 */
package su.selleria.BApi.utils.rTree

import su.selleria.BApi.utils.AABB
import su.selleria.BApi.utils.rTree.internal.Leaf

/**
 * RTree for 3D
 *
 * @param T Type of value
 */
class RTree<T>(mMin: Int, mMax: Int) {
    /**
     * Starts as an empty leaf, with mMin and mMax passed through unchanged.
     */
    var root: Node<T> = Leaf(mMin, mMax)

    /**
     * Not stored: it is asked of the root on every read, and a Branch sums it over all its
     * children.
     */
    val entryCount: Int get() = root.totalSize

    fun intersects(rect: AABB, t: Array<T>): Int = root.intersects(rect, t, 0)

    fun intersects(rect: AABB, consumer: (T) -> Unit) {
        root.intersects(rect, consumer)
    }

    /**
     * Folds the matches into one value: the consumer gets the running result and the next element,
     * starting from initial, which is null by default.
     */
    fun <R> intersects(rect: AABB, consumer: (R, T) -> R, initial: R? = null) : R? = root.intersects(rect, consumer, initial)

    fun add(t: T, bb: AABB) {
        // The root may return a different node, so the returned node replaces it.
        root = root.add(t, bb)
    }

    fun remove(t: T, bb: AABB) {
        root = root.remove(t, bb)
    }

    fun forEach(consumer: (T) -> Unit) = root.forEach(consumer)

    override fun toString(): String {
        return "Root[$root]"
    }
}
