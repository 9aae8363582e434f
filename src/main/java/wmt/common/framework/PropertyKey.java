/*
 * Names what a combiner merges two values for, such as the protection plan (ProtectionType) of
 * the pair whose two sides' values are merged into one.
 */
package wmt.common.framework;

public interface PropertyKey
{
}
