/*
 * Runs a ModelUpdateTask, built around this task, inside a fresh stack through
 * TransactionManager.runInNewStack, and reports the given value source and the detail panel
 * table's publisher as the values it draws on.
 */
package wmt.common.gui.views;

import unnamed.TransactionManager;

final class DeferredRefreshTask implements portal.publishers.PublisherRunnable
{
    public final void run()
    {
        TransactionManager.runInNewStack(new ModelUpdateTask(this));
    }

    DeferredRefreshTask(DetailPanel detailpanel, portal.publishers.ValueSource2 dd)
    {
        panel = detailpanel;
        valueSource = dd;
    }

    public final portal.publishers.PublishedValue2[] getSources()
    {
        return (new portal.publishers.PublishedValue2[] {
            valueSource, panel.table.getPublisher()
        });
    }

    private portal.publishers.ValueSource2 valueSource;
    final DetailPanel panel;
}
