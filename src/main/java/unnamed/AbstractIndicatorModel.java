/*
 * Serves rows of display items grouped by integer set number, each set backed by a
 * KeyedChangeTracker that registers items with their event conditions. initialize runs once, on
 * the first onPrepareService call. That call and every later one then refresh all trackers, notify
 * model change listeners once if any tracker changed, and only then run the superclass prepare
 * step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Abstract implementation of a RowSource that keeps its indicators in numbered sets.
 */
public abstract class AbstractIndicatorModel
        extends wmt.common.framework.AbstractServiceModel
        implements RowSource {

    /**
     * Keys are Integer set numbers; a set exists only after its first addIndicator call.
     */
    private Map indicatorSets = new HashMap();
    private boolean initialized = false;

    public AbstractIndicatorModel(wmt.common.framework.DataSource parent) {
        super(parent);
    }

    public final wmt.common.framework.DisplayItem[] getRowData(int indicatorSet) {
        Integer key = new Integer(indicatorSet);
        if (indicatorSets.containsKey(key)) {
           KeyedChangeTracker tracker = (KeyedChangeTracker)indicatorSets.get(key);
           return tracker.getSnapshot();
        } else {
            // A set number that never received an item throws here rather than returning an empty
            // row.
            throw new IllegalArgumentException(this + " Indicator set " + indicatorSet + " is not known.");
        }
    }

    protected final void onPrepareService() {
        if (!initialized) {
            initialize();
            initialized = true;
        }
        updateModels();
        super.onPrepareService();
    }


    /**
     * Called on the first onPrepareService call only.
     */
    protected void initialize() {
    }

    protected final void addIndicator(int indicatorSet, wmt.common.framework.DisplayItem item, EventCondition ec) {

        Integer key = new Integer(indicatorSet);
        KeyedChangeTracker tracker;
        if (!indicatorSets.containsKey(key)) {
           tracker = new KeyedChangeTracker(); 
           indicatorSets.put(key, tracker);
        } else {
            tracker = (KeyedChangeTracker)indicatorSets.get(key);
        }

        tracker.register(item, ec);
    }

    protected final void updateModels() {
        boolean changed = false;
        for (Iterator iter = indicatorSets.values().iterator(); iter.hasNext();) {
            KeyedChangeTracker tracker = (KeyedChangeTracker) iter.next();
            // The non-short-circuit |= makes every tracker refresh even after an earlier one
            // reports a change, and listeners are told at most once per pass.
            changed |= tracker.refresh();
        }
        if (changed) {
            notifyModelChangeListeners();
        }
    }
 }
