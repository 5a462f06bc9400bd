package app.core

/** A node of an item tree; JobCanceller.collectLeaves gathers the leaf items in order. */
sealed class Node

/** Holds one item. */
class LeafNode(val item: Any?) : Node()

/** Children in order. */
class GroupNode(val children: List<Node>) : Node()

/** Holds nothing. */
object EmptyNode : Node()

/** Wraps one node. */
class WrapperNode(val inner: Node) : Node()

/** A first node followed by the rest. */
class ContainerNode(val head: Node, val tail: List<Node>) : Node()

/** A guarded body. */
class TryNode(val body: Node) : Node()
