package su.selleria.BApi.utils.rTree

import su.selleria.BApi.utils.AABB

/**
 * Node of tree
 *
 * @param T elements type to store in RTree
 */
interface Node<T> {
    /**
     * @return `true` if this node is leaf and contains elements
     */
    val isLeaf: Boolean

    /**
     * @return minimal bound of node
     */
    val bound: AABB

    /**
     * @return number of immediate children
     */
    val size: Int
    /**
     * Counts elements in the whole subtree, whereas size counts only immediate children.
     */
    val totalSize: Int

    /**
     * append elements to tree
     *
     * @param t    element to add with given bound
     * @param bb   bound of the element
     */
    fun add(t: T, bb: AABB): Node<T>

    /**
     * @param t    element to delete
     * @param bb   bound used to find the nodes holding the element
     */
    fun remove(t: T, bb: AABB): Node<T>

    /**
     * Get all elements within given bound
     *
     * @param rect   given bound
     * @param t      array to store results
     * @param n      offset in results array
     * @return number of added elements
     */
    fun intersects(rect: AABB, t: Array<T>, n: Int): Int
    fun intersects(rect: AABB, consumer: (T) -> Unit)
    /**
     * Each child receives the result returned by the previous one, starting from initial.
     */
    fun <R> intersects(rect: AABB, consumer: (R, T) -> R, initial: R?): R?
    fun forEach(consumer: (T) -> Unit)
}
