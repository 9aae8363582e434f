package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.ConvertedValue;
import portal.publishers.PublisherDialogs;
import portal.publishers.Table;

/**
 * Handles the category button of the shaping panel: shares the limit out over the table's rows
 * once the table and the limit are available.
 */
final class CategoryActionListener implements ActionListener
{
    private final ShapingPanelBuilder builder;
    private final Table table;
    private final ConvertedValue limit;

    CategoryActionListener(ShapingPanelBuilder builder, Table table, ConvertedValue limit)
    {
        this.builder = builder;
        this.table = table;
        this.limit = limit;
    }

    public final void actionPerformed(ActionEvent event)
    {
        PublisherDialogs.showTask(builder._panel, new AllocationTask(builder, table, limit), false);
    }
}
