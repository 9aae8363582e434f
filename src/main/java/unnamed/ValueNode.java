package unnamed;

/**
 * A node of the graph of published values: a value, a row or a choice that others are worked
 * out from.
 */
public interface ValueNode {
}
