package portal.diagnostics.ethernet;

import unnamed.DataListener;
import unnamed.SourceEvent;

/**
 * Makes the settings panel send its selection when data changes.
 */

final class RefreshListener implements DataListener 
{
	private EthernetSettingsPanel target;

	public final void onDataChanged(SourceEvent event)
	{
		// Resends the current selection on every data change.
		target.sendSelection();
	}

    RefreshListener(EthernetSettingsPanel panel) 
    {
    	target = panel;
    }
}
