/*
 * Reports the state of a view's report, as its contract hands it out.
 */
package wmt.common.framework;

public interface StateProbe
{
}
