/*
 * Leaf node of an R-tree that keeps up to mMax entries and their boxes in two parallel arrays
 * sharing one index, with bound as the union of the stored boxes. Adding fills the next free slot
 * until the leaf is full. A full leaf splits: its boxes are sorted by centroid along the widest of
 * three axes and halved into two new leaves, and classify places the incoming entry. The result is
 * a Branch that the caller must put in place of this leaf. Queries scan the filled slots linearly.
 */
package su.selleria.BApi.utils.rTree.internal

import su.selleria.BApi.utils.AABB
import su.selleria.BApi.utils.rTree.Node

internal class Leaf<T>(val mMin: Int, val mMax: Int): Node<T> {

    private val boxes = arrayOfNulls<AABB>(mMax)
    /**
     * Slot i of entries always pairs with slot i of boxes; only the first size slots are filled.
     */
    private val entries: Array<T?> = arrayOfNulls<Any>(mMax) as Array<T?>

    override var bound: AABB = AABB.EMPTY

    override var size: Int = 0

    override val isLeaf: Boolean
        get() = true

    override val totalSize: Int
        get() = size

    override fun add(t: T, bb: AABB): Node<T> {
        if (size < mMax) {
            bound = bound.extend(bb)
            boxes[size] = bb
            entries[size] = t
            size++
            return this
        } else {
            // The returned Branch replaces this leaf, which is then left holding cleared box
            // slots.
            return split(t, bb)
        }
    }

    override fun remove(t: T, bb: AABB): Node<T> {
        var numRemoved = 0
        // the last entry is moved into the freed slot, which is then checked again
        var i = 0
        while (i < size) {
            // Matching is by reference, so every slot holding this same object is removed, and bb
            // is not consulted.
            if (entries[i] === t) {
                numRemoved++
                size--
                entries[i] = entries[size]
                boxes[i] = boxes[size]
                entries[size] = null
                boxes[size] = null
            } else i++
        }
        if (numRemoved > 0) {
            (0 until size).forEach {
                // Bound is rebuilt from scratch: the first box replaces the old bound, and the
                // remaining boxes extend it.
                bound = if (it == 0) boxes[it]!! else bound.extend(boxes[it]!!)
            }
        }
        return this
    }

    /**
     * Results are written into t from index n until t is full; with n=2, t.size=4 and three
     * matches, two are written and 2 is returned.
     */
    override fun intersects(rect: AABB, t: Array<T>, n: Int): Int {
        var numResultAdded = n
        var i = 0
        while (i < size && numResultAdded < t.size) {
            if (rect.intersects(boxes[i]!!)) {
                t[numResultAdded++] = entries[i]!!
            }
            i++
        }
        return numResultAdded - n
    }

    override fun intersects(rect: AABB, consumer: (T) -> Unit) {
        (0 until size)
            .filter { rect.intersects(boxes[it]!!) }
            .forEach { consumer(entries[it]!!) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> intersects(rect: AABB, consumer: (R, T) -> R, initial: R?): R? {
        var result = initial
        (0 until size)
            .filter { rect.intersects(boxes[it]!!) }
            .forEach { result = consumer(result as R, entries[it]!!) }
        return result
    }

    fun size(): Int {
        return size
    }

    fun totalSize(): Int {
        return size
    }

    private fun split(t: T, bb: AABB): Node<T> {
        assert(size == mMax)

        val pNode = Branch<T>(mMin, mMax)
        val l1Node = Leaf<T>(mMin, mMax)
        val l2Node = Leaf<T>(mMin, mMax)
        // Boxes are treated as three-dimensional when choosing the split axis.
        val nD = 3

        // split along the axis with the largest extent
        var axis = 0
        var rangeD = this.bound.getRange(0)
        (1 until nD).forEach {
            val dr = this.bound.getRange(it)
            if (dr > rangeD) {
                axis = it
                rangeD = dr
            }
        }

        // The sorted list is built before any slot is cleared; because the leaf is full, it holds
        // all mMax boxes.
        val sortedMbr = this.boxes
            .filterNotNull()
            .sortedBy { it.centroidCoord(axis) }

        // With mMax=4, sorted boxes 0–1 go to the first leaf and 2–3 to the second, before the new
        // entry is placed.
        for (i in 0 until size / 2) {
            for (j in 0 until size) {
                // Identity maps each sorted box back to its slot so its entry travels with it; the
                // slot is cleared so that entries sharing one box object each take their own.
                if (boxes[j] === sortedMbr[i]) {
                    l1Node.add(entries[j]!!, boxes[j]!!)
                    boxes[j] = null
                    break
                }
            }
        }

        for (i in size / 2 until size) {
            for (j in 0 until size) {
                if (boxes[j] === sortedMbr[i]) {
                    l2Node.add(entries[j]!!, boxes[j]!!)
                    boxes[j] = null
                    break
                }
            }
        }

        classify(l1Node, l2Node, t, bb)

        pNode.addChild(l1Node)
        pNode.addChild(l2Node)

        return pNode
    }

    override fun forEach(consumer: (T) -> Unit) {
        (0 until size).forEach { consumer(this.entries[it]!!) }
    }

    private fun classify(l1Node: Node<T>, l2Node: Node<T>, t: T, bb: AABB) {
        val l1bound = l1Node.bound.extend(bb)
        val l2bound = l2Node.bound.extend(bb)
        // Enlargement cost is the union volume minus both volumes, floored at 0; the entry goes to
        // the leaf with the smaller increase.
        val l1CostInc = maxOf(l1bound.volume() - (l1Node.bound.volume() + bb.volume()), 0)
        val l2CostInc = maxOf(l2bound.volume() - (l2Node.bound.volume() + bb.volume()), 0)
        if (l2CostInc > l1CostInc) {
            l1Node.add(t, bb)
        } else if (l1CostInc == l2CostInc) {
            val l1boundCost = l1bound.volume()
            val l2boundCost = l2bound.volume()
            if (l1boundCost < l2boundCost) {
                l1Node.add(t, bb)
            } else if (l1boundCost == l2boundCost) {
                val l1boundMargin = l1bound.perimeter()
                val l2boundMargin = l2bound.perimeter()
                if (l1boundMargin < l2boundMargin) {
                    l1Node.add(t, bb)
                } else if (l1boundMargin == l2boundMargin) {
                    if (l1Node.size < l2Node.size) {
                        l1Node.add(t, bb)
                    } else {
                        l2Node.add(t, bb)
                    }
                } else {
                    l2Node.add(t, bb)
                }
            } else {
                l2Node.add(t, bb)
            }
        } else {
            l2Node.add(t, bb)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(128)

        sb.append('[').appendln()
        sb.append("bound=").append(bound).appendln()
        sb.append("childs=")
        // All mMax slots are printed, so empty slots appear as null.
        entries.forEachIndexed { i, e ->
            sb.append(e)
            if (i != entries.size - 1) sb.append(',')
        }
        sb.appendln()
        sb.append(']')

        return sb.toString()
    }
}
