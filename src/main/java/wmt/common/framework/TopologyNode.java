package wmt.common.framework;

/**
 * A node of the network topology that a screen shows, such as a terminal of a ring; a selection
 * holds one node, and a provider gives the node that a view stands for.
 */
public interface TopologyNode
{
}
