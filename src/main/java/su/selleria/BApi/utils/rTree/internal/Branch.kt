/*
 * Inner R-tree node that keeps up to mMax children in a fixed array, with bound enclosing them.
 * While it has fewer than mMin children, an insert goes to a child that already contains the box
 * or into a new leaf; after that, chooseLeaf picks the child. The node each child returns is
 * stored back in its slot. Queries descend only into children whose bound meets the search box,
 * and removal compacts the array and may hand back the only child left.
 */
package su.selleria.BApi.utils.rTree.internal

import su.selleria.BApi.utils.AABB
import su.selleria.BApi.utils.rTree.Node

/**
 * Stores children (branches or leafs) as array of fixed size.
 */
class Branch<T> (private val mMin: Int, private val mMax: Int) : Node<T> {
    /**
     * Slots 0 until size are non-null and later slots are null; the !! reads rely on this.
     */
    private val children: Array<Node<T>?> = arrayOfNulls<Node<T>>(mMax)
    /**
     * Starts EMPTY and only grows in add and addChild; remove rebuilds it from the remaining
     * children.
     */
    override var bound: AABB = AABB.EMPTY
    override var size = 0
    override val isLeaf: Boolean = false

    /**
     * Walks the whole subtree on every read.
     */
    override val totalSize: Int
        get() {
            var result = 0
            for (i in 0 until size) {
                result += children[i]!!.totalSize
            }
            return result
        }

    /**
     * Returns the slot index used, and throws once all mMax slots are filled.
     */
    fun addChild(n: Node<T>): Int {
        if (size < mMax) {
            children[size++] = n
            bound = bound.extend(n.bound)
            return size - 1
        } else {
            throw RuntimeException("Too many children")
        }
    }

    override fun add(t: T, bb: AABB): Node<T> {
        // Below mMin children, no growth test is made: a child that already contains bb takes the
        // element, or else a new leaf is added.
        if (size < mMin) {
            var i = 0
            while (i < size) {
                if (children[i]!!.bound.contains(bb)) {
                    children[i] = children[i]!!.add(t, bb)
                    bound = bound.extend(children[i]!!.bound)
                    return this
                }
                i++
            }

            // Make a new leaf
            val n: Node<T> = Leaf(mMin, mMax)
            n.add(t, bb)
            val nextChild = addChild(n)
            bound = bound.extend(children[nextChild]!!.bound)
            return this
        }
        // The child may return a different node, so its return value is stored back in the slot.
        val bestLeaf = chooseLeaf(t, bb)
        children[bestLeaf] = children[bestLeaf]!!.add(t, bb)
        bound = bound.extend(children[bestLeaf]!!.bound)
        return this
    }

    /**
     * Removes all elements intersecting given bound
     */
    override fun remove(t: T, bb: AABB): Node<T> {
        var i = 0
        while (i < size) {
            // Only children whose bound meets bb are searched, and a child left with size 0 is
            // dropped.
            if (children[i]!!.bound.intersects(bb)) {
                children[i] = children[i]!!.remove(t, bb)
                if (children[i]!!.size == 0) {
                    // Shift the later children left, clear the freed slot and step i back so the
                    // shifted child is also checked; e.g. with size 3, an empty child 1 lets child
                    // 2 move to slot 1, size becomes 2, and slot 1 is checked again.
                    children.copyInto(children, i, i+1, size)
                    children[--size] = null
                    i--
                }
            }
            i++
        }
        // this branch became empty
        if (size == 0) return this

        // this branch have only one child
        if (size == 1) return children[0]!!

        // recalculate bounds
        bound = children[0]!!.bound
        for (i in 1 until size) {
            bound = bound.extend(children[i]!!.bound)
        }
        return this
    }

    override fun intersects(rect: AABB, consumer: (T) -> Unit) {
        (0 until size).filter { rect.intersects(children[it]!!.bound) }
            .forEach { children[it]!!.intersects(rect, consumer) }
    }

    /**
     * Passes the running result through the matching children in slot order, so each child
     * continues the fold where the previous one stopped.
     */
    override fun <R> intersects(rect: AABB, consumer: (R, T) -> R, initial: R?): R? {
        var result = initial
        (0 until size).filter { rect.intersects(children[it]!!.bound) }
            .forEach { result = children[it]!!.intersects(rect, consumer, result) }
        return result
    }

    override fun intersects(rect: AABB, t: Array<T>, n: Int): Int {
        var offset = n
        var i = 0
        // Each matching child writes from offset and returns its count; no more children are
        // visited once the array is full.
        while (i < size && offset < t.size) {
            if (rect.intersects(children[i]!!.bound)) {
                offset += children[i]!!.intersects(rect, t, offset)
            }
            i++
        }
        // Returns how many elements were written, not the new offset; filling stops once offset
        // reaches t.size.
        return offset - n
    }

    fun size(): Int = size

    /**
     * Picks the child whose bound grows least when extended by tRect; a tie goes to the smaller
     * perimeter, and on equal perimeter the lower index stays.
     */
    private fun chooseLeaf(t: T, tRect: AABB): Int {
        // This method implements the ChooseLeaf algorithm for insertion.
        // It's trying to decide which node must be modified for fitting the new element best way
        if (size <= 0) {
            val l: Node<T> = Leaf(mMin, mMax)
            l.add(t, tRect)
            children[size++] = l
            bound = bound.extend(l.bound)
            return size - 1
        }
        var bestNode = 0
        var childMbr = children[0]!!.bound.extend(tRect)
        // Growth is the union's volume minus both volumes: a child of volume 8 and a box of volume
        // 1 with a union of 12 give 3, while a box inside the child gives 8 - 9 = -1.
        var leastEnlargement = childMbr.volume() - (children[0]!!.bound.volume() + tRect.volume())
        var leastPerimeter = childMbr.perimeter()
        for (i in 1 until size) {
            childMbr = children[i]!!.bound.extend(tRect)
            val nodeEnlargement = childMbr.volume() - (children[i]!!.bound.volume() + tRect.volume())

            // We have detected that this i Node will need less enlargement than
            // the currently preferred bestNode, so change pointers.
            if (nodeEnlargement < leastEnlargement) {
                leastEnlargement = nodeEnlargement
                leastPerimeter = childMbr.perimeter()
                bestNode = i
            } else {
                if (nodeEnlargement == leastEnlargement) {
                    // Break ties by choosing the bounds with smallest perimeter!
                    val childPerimeter = childMbr.perimeter()
                    if (childPerimeter < leastPerimeter) {
                        leastEnlargement = nodeEnlargement
                        leastPerimeter = childPerimeter
                        bestNode = i
                    }
                }
            }
        }
        return bestNode
    }

    override fun forEach(consumer: (T) -> Unit) {
        for (i in 0 until size) {
            children[i]!!.forEach(consumer)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("branch[").appendln()
        sb.append("bound=").append(bound).appendln()
        sb.append("childs=")
        // Prints all mMax slots, so unused slots show as null.
        children.forEachIndexed { index, t ->
            sb.append(t)
            if (index != children.size - 1) {
                sb.append(',')
            }
        }
        sb.appendln()
        sb.append(']')
        return sb.toString()
    }
}
