/*
 * A framework element, control handler and managed service that can be told to refresh.
 */
package wmt.common.framework;

public interface Refreshable2 extends FrameworkElement, ControlHandler, ManagedService
{
	void refresh();
}
