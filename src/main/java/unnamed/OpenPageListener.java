/*
 * On an action, asks the shared ActionDispatcher2 instance to dispatch the page id given at
 * construction, with null as the second argument and this listener as the third.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPageListener implements ActionListener
{
	private String pageId;

	OpenPageListener(Host owner, String buttonId) {
		this.pageId = buttonId;
	}

	public final void actionPerformed(ActionEvent e) {
		final ActionDispatcher2 contextDispatcher = ActionDispatcher2.getInstance();
		contextDispatcher.dispatch(pageId, null, this);
	}
}
