/*
 * Fires once when the retry timer expires: it clears the account's waiting mark, then starts a new
 * background connection for it.
 */
package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginRetryListener implements ActionListener
{
	private LoginHelperThread helper;

	LoginRetryListener(LoginHelperThread helper)
	{
		this.helper = helper;
	}

	public final void actionPerformed(ActionEvent event)
	{
		ConnectionManager.knownPoints.remove(this.helper.account);
		this.helper.owner.connectInBackground(this.helper.account);
	}
}
