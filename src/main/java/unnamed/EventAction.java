/*
 * Helpable action that shows its component. With a screen identifier it opens it as a dialog with
 * the display strings and no help entries; without one it hands it to display. Start, stop,
 * enabling and listener hooks do nothing.
 */
package unnamed;

import java.awt.Component;

public final class EventAction extends HelpableComponent
{
	public EventAction(final String s, final ActionGroup te, final Component component, final portal.help.HelpTopic c) {
		super(s, te, component, c);
	}
	
	public final void onStart() {
	}
	
	public final void perform(final WindowController windowController, final ScreenIdentifier screenIdentifier) {
		assert windowController != null;
		windowController.showDialog(this.getComponent(), this.getDisplayStrings(), new HelpEntry[0]);
	}
	
	public final void setEnabled(final boolean b) {
	}
	
	public final void perform(final WindowController windowController) {
		assert windowController != null;
		windowController.display(this.getComponent());
	}
	
	public final void onStop() {
	}
	
	public final void setListener(final wmt.common.framework.TrackerListener trackerListener) {
	}
}
