/*
 * A ManagedPanel laid out by the given layout manager that also carries an active flag, true from
 * construction until setActive changes it.
 */
package unnamed;

import java.awt.LayoutManager;

import wmt.common.gui.views.ManagedPanel;

final class ActivePanel extends ManagedPanel
{
	private boolean active;

	ActivePanel(final portal.ui.widgets.ComponentProvider pHost, final LayoutManager pLayoutManager)
	{
		super(pLayoutManager);
  	this.active = true;
	}
	
	public final void setActive(final boolean pActive)
	{
  	this.active = pActive;
	}
	
	public final boolean getActive()
	{
  	return this.active;
	}
}
