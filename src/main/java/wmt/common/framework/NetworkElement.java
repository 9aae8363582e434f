package wmt.common.framework;

/**
 * An element of a radio network that requests can be read from: a single node, or a protected
 * pair of them.
 */
public interface NetworkElement
{
}
