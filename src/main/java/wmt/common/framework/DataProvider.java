/*
 * Hands out the data items that a holder keeps.
 */
package wmt.common.framework;

public interface DataProvider
{
}
