/*
 * On window focus loss, calls ErrorIndicatorPanel.onFocusLost for the host panel; gaining focus
 * triggers nothing.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class WindowFocusHandler3 implements WindowFocusListener {
	private ErrorIndicatorPanel host;

	WindowFocusHandler3(ErrorIndicatorPanel host) {
		this.host = host;
	}

	public final void windowLostFocus(WindowEvent windowevent) {
		ErrorIndicatorPanel.onFocusLost(host);
	}

	public final void windowGainedFocus(WindowEvent windowevent) {

	}
}
