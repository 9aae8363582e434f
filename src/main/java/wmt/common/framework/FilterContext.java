/*
 * Narrows which instances of a component's definition a component state covers.
 */
package wmt.common.framework;

public interface FilterContext
{
}
