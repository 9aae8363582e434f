package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * Brings the tooltip window of an error indicator back to the front when the window that holds
 * the indicator gains the focus.
 */
final class WindowFocusHandler2 implements WindowFocusListener {
	private ErrorIndicatorPanel host;

	WindowFocusHandler2(ErrorIndicatorPanel host) {
		this.host = host;
	}

	public final void windowGainedFocus(WindowEvent windowevent) {
		ErrorIndicatorPanel.refreshWindow(host);
	}

	/**
	 * Losing the focus to the tooltip itself must not close it, so this is ignored.
	 */
	public final void windowLostFocus(WindowEvent windowevent) {
	}
}
