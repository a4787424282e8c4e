package su.selleria.uiLib

/**
 * Applies [builder] to the given [root] group and returns it.
 */
public inline fun <T : NodeGroup> root(root: T, builder: T.() -> Unit): T = root.apply(builder)

/**
 * Creates new root [NodeGroup] with specified [builder] inside.
 */
public inline fun root(builder: NodeGroup.() -> Unit): NodeGroup {
    val root = NodeGroup()
    // The builder runs before return, so callers always receive the group already populated.
    builder(root)
    return root
}
