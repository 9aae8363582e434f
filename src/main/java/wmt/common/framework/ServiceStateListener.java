/*
 * Callbacks for a service becoming available, recovering or becoming unavailable.
 */
package wmt.common.framework;

public interface ServiceStateListener
{
	void onServiceAvailable();

	void onServiceRecovering();

	void onServiceUnavailable();
}
