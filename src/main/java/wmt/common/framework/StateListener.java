/*
 * Callbacks made when a ServiceState is entered and when it is exited.
 */
package wmt.common.framework;

public interface StateListener {
	void stateEntered(ServiceState servicestate);

	void stateExited(ServiceState servicestate);
}
