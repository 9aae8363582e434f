package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ModelChangeEvent;

/**
 * A timer listener for {@link DelayedTrigger} objects.
 */
final class LastStateListener implements ActionListener {
	
	/** The owner. */
	private DelayedTrigger owner;
	
	/**
	 * Creates a new <code>LastStateListener</code> object.
	 * @param m The owner.
	 * @param service The service that created the timer listener.
	 */
	LastStateListener(final DelayedTrigger m, final MonitoringService service) {
		// The service argument is not retained; events go to owner.service.
		super();
		this.owner = m;
	}

	public void actionPerformed(final ActionEvent e) {
		// Marks the owner as accumulated before the change event is delivered.
		this.owner.setAccumulated(true);
		this.owner.service.onMonitoredModelChange(new ModelChangeEvent(this.owner, "LastState"));
	}
	
} // End of LastStateListener.
