package unnamed;

import javax.swing.JComponent;

import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * A filter field over a model: each edit of the field, and each change of the sources it watches,
 * tells the listeners added with addListener, but only while the filtered model has its value.
 */
public final class FilterController implements Refreshable3
{
    /**
     * The state a filter needs before it applies: always ready, with no text to add.
     */
    public static final ValueSource2 readyState = ConditionSpec.EMPTY;

    final ValueSource2 filterModel;
    final PriorityBucketMap actionQueue = new PriorityBucketMap();
    private final ValueSource2 filterSource;
    private final FilteredTextField field = new FilteredTextField(new Character[0]);

    /**
     * A filter over the model, which is also the source that enables what the filter controls.
     */
    public FilterController(ValueSource2 model)
    {
        this.filterModel = model;
        this.filterSource = model;
        field.addChangeListener(new FilterChangeListener(this));
    }

    /**
     * A filter that applies while the condition has its value, enabled by the access right, and
     * that also reacts to the synchronisation value and table, the protection state and the
     * report's table.
     */
    public FilterController(ReportTableModel model, ValueSource2 synchValue, ValueSource2 limitSource,
                            Table synchTable, SlotProtectionManager protectionManager, ValueSource2 condition)
    {
        this.filterModel = condition;
        this.filterSource = limitSource;
        field.addChangeListener(new FilterChangeListener(this));
        synchValue.attach(this);
        synchTable.attach(this);
        // Watched as a published value, like the other sources.
        ((PublishedValue2) protectionManager).attach(this);
        model.getTable().attach(this);
    }

    public final ValueSource2 getFilterModel()
    {
        return filterModel;
    }

    public final ValueSource2 getFilterSource()
    {
        return filterSource;
    }

    public final JComponent getComponent()
    {
        return field;
    }

    public final void addListener(Refreshable3 listener)
    {
        actionQueue.add(0, listener);
    }

    /**
     * A watched source changed: the listeners are told as for an edit of the field.
     */
    public final void getSources()
    {
        if (filterModel.isAvailable())
            actionQueue.post(new ActionInvoker());
    }
}
