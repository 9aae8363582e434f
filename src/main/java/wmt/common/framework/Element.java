/*
 * An element shown in a status icon; equal sets of elements share one icon.
 */
package wmt.common.framework;

public interface Element
{
}
