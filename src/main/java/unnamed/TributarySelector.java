/*
 * Keeps a list of tributary settings with at most one active, tracks the active one's index, and
 * pushes that index to the sensor model when a selection is made or recomputed. It also records
 * whether the source list has any entries (isAvailable) and whether the selected item is among
 * them (isOpen). setStatus, setMode and reset change the selection directly. getRows returns the
 * live tributary list, so rows that callers add to it are the ones update and setStatus see.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.DataSource;
import wmt.common.framework.ManagedComponent;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ServiceActionEvent;
import wmt.common.framework.ServiceActionListener;
import wmt.common.framework.ServiceModel;
import wmt.common.framework.TableAdapter;

/**
 * Models the tributaries of a sensor and which one of them is selected.
 */
public final class TributarySelector extends ServiceModel implements Channel2, ColumnSource2, ManagedComponent
{
    /** Table view onto this model. */
    private final ViewFactory3 observer;

    private final List tributaries = new ArrayList();

    /** The currently selected tributary index, -1 if none */
    private int selectedIndex = -1;

    private final wmt.common.sensormodels.ClockTimeSource sensorModel;

    private static TributaryDirection defaultValue;

    private ChannelGroup2 sensorSources;

    /** The list of available sources */
    private FallbackValue sourceList;

    private SelectedItemModel selectedItem;

    private boolean hasItems;

    private boolean selectionMatched;

    /** The task that reads the tributary rows from the terminal and writes changed rows back. */
    private ModelRowBinder rowBinder;

    static
    {
        TributarySelector.defaultValue = TributaryDirection.DEFAULT;
    }

    /**
     * Creates the selector for the given source, sensor model, source list and selection.
     */
    public TributarySelector(final DataSource source,
                             final wmt.common.sensormodels.ClockTimeSource model,
                             final FallbackValue list,
                             final SelectedItemModel selection)
    {
        super(source);
        this.sourceList = null;
        this.selectedItem = null;
        this.observer = new ViewFactory3(new TableAdapter(this));
        this.selectedIndex = -1;
        ContextValidator.requireNonNull(list,
                selection);
        this.sensorModel = model;
        this.sourceList = list;
        this.selectedItem = selection;
        // All three are service dependencies and are added as monitored models.
        this.addServiceDependencies(this.sensorModel);
        this.addServiceDependencies(this.sourceList);
        this.addServiceDependencies(this.selectedItem);
        this.addMonitoredModel(this.sensorModel);
        this.addMonitoredModel(this.selectedItem);
        this.addMonitoredModel(this.sourceList);
        // Groups the sensor's uptime, offset and drift signals, which getHandler returns.
        this.sensorSources = new ChannelGroup2(new ManagedValue[] { this.sensorModel.getUptime(),
                this.sensorModel.getOffset(), this.sensorModel.getDrift() });
    }

    /**
     * Sets the task that reads the tributary rows from the terminal and writes them back on Send,
     * the model's task; each time it ends, the selection is worked out again from the rows it
     * left.
     */
    public final void addRowBinder(final ModelRowBinder binder)
    {
        this.rowBinder = binder;
        this.setTask(binder);
        binder.handleStart(new ServiceActionListener()
        {
            public void serviceActionPerformed(final ServiceActionEvent event)
            {
                update();
                notifyModelChangeListeners();
            }
        });
    }

    /**
     * The model's task is about to read the tributary rows from the terminal; each row read lands
     * in getRows. The read empties the list first, so the selection is dropped until the binder's
     * end picks again.
     */
    protected final void onDependantsReady()
    {
        if (this.rowBinder != null)
        {
            this.selectedIndex = -1;
        }
    }

    protected final void onCancelService()
    {
        if (this.rowBinder != null)
        {
            this.rowBinder.stop();
        }
        super.onCancelService();
    }

    protected final void initialize()
    {
        super.initialize();
        // State is computed once here, after the superclass has initialized.
        this.refreshState();
    }

    /**
     * Recomputes whether sources exist and whether the selected item is among them.
     *
     * @return true if the match state has changed
     */
    private boolean refreshState()
    {
        // The list is read from reportFailure twice, once for the count and once for the scan;
        // matched stays true once any element equals the selected item, so with sources [A, B] and
        // B selected both flags become true.
        this.hasItems = ((List)this.sourceList.reportFailure()).size() > 0;
        boolean changed = false;
        boolean matched = false;
        final Iterator iterator = ((List)this.sourceList.reportFailure()).iterator();
        while (iterator.hasNext())
        {
            if (this.selectedItem.getSelectedItem()
                            .equals(iterator.next()))
            {
                matched = true;
            }
        }
        // Only a change in the match flag counts as a change; a change in hasItems alone still
        // returns false.
        if (matched != this.selectionMatched)
        {
            changed = true;
            this.selectionMatched = matched;
        }
        return changed;
    }

    protected final void onMonitoredModelChange(final ModelChangeEvent event)
    {
        if (event.getSource() == this.selectedItem)
        {
            this.refreshState();
        }
        if (event.getSource() == this.sourceList)
        {
            this.refreshState();
        }
        // Listeners are notified for every monitored change, whether or not it came from one of
        // the two models above.
        this.notifyModelChangeListeners();
    }

    public final boolean isOpen()
    {
        return this.selectionMatched;
    }

    protected final boolean isAvailable()
    {
        return this.hasItems;
    }

    public final ViewFactory3 getTable()
    {
        return this.observer;
    }

    public final List getRows()
    {
        return this.tributaries;
    }

    protected final void update()
    {
        // Picks the first active tributary, so rows [inactive, active, active] give index 1; with
        // none active the index stays -1 and the sensor keeps its previous index.
        this.selectedIndex = -1;
        for (int index = 0; index < this.tributaries.size(); ++index)
        {
            final ChoiceSetting tributary;
            if ((tributary = (ChoiceSetting)this.tributaries.get(index)).isActive())
            {
                this.selectedIndex = index;
                break;
            }
        }
        this.pushSelection();
    }

    private ChoiceSetting currentTributary()
    {
        if (!this.isActive())
        {
            return null;
        }
        // isActive has ruled out -1 here; the index is taken to be within the list.
        return (ChoiceSetting)this.tributaries.get(this.selectedIndex);
    }

    public final boolean isActive()
    {
        if (this.selectedIndex != -1)
        {
            return true;
        }
        return false;
    }

    public final int getSelectedIndex()
    {
        return this.selectedIndex;
    }

    public final void setStatus(final int n)
    {
        // The valid range is 0 to size minus 1, so on an empty list every n throws.
        if (n < 0 || n >= this.tributaries.size())
        {
            throw new IndexOutOfBoundsException(new StringBuffer().append("Tributary ")
                    .append(n).append(" is out of bounds! (Number of tributaries is ")
                    .append(this.tributaries.size()).append(")").toString());
        }

        // The current direction is read before deselectAll, so the new tributary inherits it: with
        // row 0 selected, setStatus(2) deactivates row 0 and activates row 2 with row 0's
        // direction, and with nothing selected it starts from the default.
        TributaryDirection state = TributarySelector.defaultValue;
        if (this.isActive())
        {
            state = this.currentTributary().getSelection();
        }
        this.deselectAll();
        this.selectedIndex = n;
        this.currentTributary().setActive(true);
        this.currentTributary().setSelection(state);
        this.pushSelection();
    }

    private void pushSelection()
    {
        // Nothing is sent while no tributary is selected.
        if (this.selectedIndex > -1)
        {
            this.sensorModel.setSourceIndex(this.selectedIndex);
        }
    }

    private void deselectAll()
    {
        final List list = this.tributaries;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            final Object next = iterator.next();
            final ChoiceSetting choiceSetting;
            (choiceSetting = (ChoiceSetting)next).setActive(false);
        }
    }

    public final TributaryDirection getState()
    {
        if (!this.isActive())
        {
            return TributarySelector.defaultValue;
        }
        return this.currentTributary().getSelection();
    }

    public final void setMode(final TributaryDirection tributaryState)
    {
        if (!this.isActive())
        {
            // Ignored when nothing is selected.
            return;
        }
        this.currentTributary().setSelection(tributaryState);
    }

    public final void reset()
    {
        // Clears the selection without telling the sensor model, which keeps its last index.
        this.selectedIndex = -1;
        this.deselectAll();
    }

    public final ChannelGroup2 getHandler()
    {
        return this.sensorSources;
    }
}
