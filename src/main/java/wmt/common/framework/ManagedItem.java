/*
 * Refreshable item that exposes its labels and whether it is active and visible.
 */
package wmt.common.framework;

public interface ManagedItem {
	void refresh();

	Labeled[] getLabels();

	boolean isActive();

	boolean isVisible();
}
