/*
 * An element of the model tree. Nodes (ModelNode) have children; other elements are leaves.
 */
package wmt.common.framework;

public interface ModelElement
{
}
