/*
 * Names the property whose two values a combiner merges into one.
 */
package wmt.common.framework;

public interface PropertyKey
{
}
