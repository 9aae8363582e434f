/*
 * Interface for objects that can be told to update themselves through refresh.
 */
package wmt.common.framework;

public interface Refreshable {
	void refresh();
}
