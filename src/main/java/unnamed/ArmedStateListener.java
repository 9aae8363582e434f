/*
 * Keeps the button's repeat timer running while its model is armed, starting it when armed and
 * stopping it when disarmed.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ArmedStateListener implements ChangeListener {

	private ActionButton2 button;

	ArmedStateListener( final ActionButton2 button ) {
		this.button = button;
	}

	public final void stateChanged( final ChangeEvent e ) {
		// The isRunning checks stop repeated change events from restarting a running timer or
		// stopping an idle one.
		if ( button.getModel().isArmed() && !button.repeatTimer.isRunning() ) {
			button.repeatTimer.restart();
		} else if ( !button.getModel().isArmed() && button.repeatTimer.isRunning() ) {
			button.repeatTimer.stop();
		}
	}

}
