/*
 * Anything that can report whether it is currently active.
 */
package wmt.common.framework;

public interface Activatable {
	boolean isActive();
}
