package wmt.common.gui.views;

import unnamed.PortInfo;

/**
 * Applies the selected port to the detail panel.
 */
final class ModelUpdateTask implements Runnable
{
    private DeferredRefreshTask task;


    /**
     * Constructor.
     */
    ModelUpdateTask(DeferredRefreshTask task)
    {
	this.task = task;
    }


    /**
     * Updates the display with the selected port.
     */
    public final void run()
    {
        // The selection value must be a PortInfo, otherwise the cast throws.
        DetailPanel.applyPortInfo(
	    task.panel,
	    (PortInfo)task.panel.table.getSelection().getValue());
    }
}
