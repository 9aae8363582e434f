/*
 * The new value that a model change sets, as a ModelHost receives it with the change.
 */
package wmt.common.framework;

public interface ModelValue
{
}
