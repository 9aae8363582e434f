package wmt.common.gui.views;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;

/**
 * Sorts the sensor table's rows again when its comparator's sort field changes.
 */
final class ModelChangeSorter implements ModelChangeListener
{
    private final SortableTableModel model;

    ModelChangeSorter(SortableTableModel model)
    {
        this.model = model;
    }

    public final void modelChanged(ModelEvent event)
    {
        model.setRows(model.getRows());
    }
}
