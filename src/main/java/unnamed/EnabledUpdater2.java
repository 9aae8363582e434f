/*
 * On refresh, reads the enabled source and applies the result to the owner panel and to the view.
 * An enabled state restores the owner's border; a disabled state turns it light gray.
 */
package unnamed;

import java.awt.Color;

import portal.publishers.ValueSource2;
import wmt.common.gui.views.ManagedPanel;

// Updates the panel's border and enabled state.
final class EnabledUpdater2 implements Refreshable3
{
	private ValueSource2 enabledSource;
	private ManagedPanel       view;
	private DeviceSettingsPanel   owner;
	
	EnabledUpdater2(final DeviceSettingsPanel jn,
	                                     final ValueSource2          oh,
	                                     final wmt.common.gui.views.ManagedPanel                view)
	{
		owner = jn;
		enabledSource = oh;
		this.view = view;
	}
	
	public void getSources()
	{
		// An unavailable source counts as disabled and its value is not read; an available value
		// must be a Boolean.
		final boolean enabled = enabledSource.isAvailable() && ((Boolean)enabledSource.getValue()).booleanValue();
		
		if (enabled)
		{
			owner.refreshBorder();
		}
		else
		{
			owner.setBorderColor(Color.LIGHT_GRAY);
		}
		
		owner.panel.setEnabled(enabled);
		view.setEnabled(enabled);
	}
}
