/*
 * Shows one of two HistoryBuffers through two PeriodTableModels, a scroll model and two list
 * selections that mirror one index range. setIndex switches between buffer 1 (primaryModel) and
 * buffer 2 (secondaryModel), resets the scroll position and clears both selections. Change events
 * from the active buffer resize the tables and fire full or per-column updates. The range lives in
 * anchorStart and anchorEnd, and applySelection pushes it into both selections, shifting the
 * secondary one by the primary offset and clipping it to the extent. Row counts come from one of
 * three static rule tables, chosen by the compact flag and a preference.
 */
package wmt.common.components;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListSelectionModel;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.ChangeDispatcher;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServiceModel;
import wmt.common.gui.views.ActivationPanel;

public final class TimeRangeSelector extends ServiceModel implements BucketSource {

    /**
     * Returns compact, the constructor's includeDetails, which also picks the rule tables.
     */
    public boolean isActive() {
        return compact;
    }

    public HistoryBuffer getChild() {
        return activeModel;
    }

    /**
     * Only a mode whose buffer differs from the active one does anything. If that buffer is
     * unavailable or invalid, nothing switches but listeners are still notified. The viewWidth and
     * rowHeight set here are the floor and cap that refreshView applies to the extents.
     */
    public void setIndex(int mode) {
        HistoryBuffer cacheModel = modelForMode(mode);
        if (cacheModel != null && cacheModel != activeModel) {
            if (cacheModel.isServiceAvailable() && cacheModel.isModelValid()) {
                activeModel = cacheModel;
                this.mode = mode;
                switch (mode) {
                    case 1: 
                        viewWidth = 672;
                        rowHeight = 48;
                        break;

                    case 2: 
                        viewWidth = 30;
                        rowHeight = 30;
                        break;

                    default: 
                        ActivationPanel.fail();
                }
                resetView();
                primarySelection.clearSelection();
                secondarySelection.clearSelection();
            }
            notifyModelChangeListeners();
        }
    }

    /**
     * Any mode other than 1 or 2 yields null, so setIndex ignores it; with assertions enabled, the
     * call fails instead.
     */
    private HistoryBuffer modelForMode(int mode) {
        HistoryBuffer dcache = null;
        if (mode == 2) {
            dcache = secondaryModel;
        }
        else
        if (mode == 1) {
            dcache = primaryModel;
        }
        else {
            assert false;
        }
        return dcache;
    }

    /**
     * The length of the returned table sizes both tables' rows: 8 for fullRules, 16 for
     * extendedRules and 7 for basicRules.
     */
    private NonComparable[] currentRules() {
        if (compact) {
            if (AppPreferences.isSettingOn(PreferenceKey.ADVANCED_DIAGNOSTICS_MODE)) {
                return extendedRules;
            }
            return fullRules;
        }
        return basicRules;
    }

    /**
     * Offset and position go back to 0 before the extents are recomputed.
     */
    private void resetView() {
        primaryRange.setOffset(0);
        primaryRange.setPosition(0);
        refreshView();
    }

    /**
     * An unchanged pair does nothing; otherwise the anchors are stored, the selections are updated
     * and one change event is posted.
     */
    final synchronized void setSelectionRange(int start, int end, int source) {
        if (start != anchorStart || end != anchorEnd) {
            anchorStart = start;
            anchorEnd = end;
            applySelection(source);
            fireChange();
        }
    }

    // source 1 leaves the primary selection alone, source 2 the secondary one.
    final void applySelection(int source) {
        // A call made while the selections are being written returns at once, so writes triggered
        // from inside cannot re-enter.
        if (updating) {
            return;
        }
        updating = true;
        // Both anchors must be non-negative with start at most end; anything else, such as the -1
        // pair from resetSelection, clears both selections.
        if (anchorStart >= 0 && anchorEnd >= 0 && anchorStart <= anchorEnd) {
            if (source != 1) {
                primarySelection.setSelectionInterval(anchorStart, anchorEnd);
            }
            if (source != 2) {
                // The secondary selection uses indexes relative to the primary offset, clipped to
                // 0..extent. With offset 100 and extent 48, anchors 120..200 select 20..48, while
                // anchors 10..50 end before the view (ne is -50) and clear it.
                int scrollOffset = primaryRange.getOffset();
                int scrollExtent = primaryRange.getExtent();
                int ns = anchorStart - scrollOffset;
                int ne = anchorEnd - scrollOffset;
                if (ns <= scrollExtent && ne >= 0) {
                    ns = Math.max(0, ns);
                    ne = Math.min(scrollExtent, ne);
                    secondarySelection.setSelectionInterval(ns, ne);
                }
                else {
                    secondarySelection.clearSelection();
                }
            }
        }
        else {
            primarySelection.clearSelection();
            secondarySelection.clearSelection();
        }
        updating = false;
    }

    /**
     * Clears the selection anchors, which clears both selections; the source says which
     * selection started the reset.
     */
    static void resetSelection(TimeRangeSelector selector, int source) {
        selector.setSelectionRange(-1, -1, source);
    }

    /**
     * One ModelChangeEvent is created on first use and reused for every post to the dispatcher.
     */
    private void fireChange() {
        if (pendingEvent == null) {
            pendingEvent = new ModelChangeEvent(this, getName());
        }
        eventQueue.post(pendingEvent);
    }

    /**
     * Once the dependencies are ready, the view starts scrolled to 0 and sized to the active
     * buffer.
     */
    protected void onDependantsReady() {
        resetView();
        notifyModelChangeListeners();
    }

    protected void onMonitoredModelChange(ModelChangeEvent evt) {
        // Events from the inactive buffer are ignored. A missing column property brings a full
        // notification; otherwise each range showing that column fires a change at its local
        // index, so column 130 with first column 100 fires index 30.
        if (evt.getSource() == activeModel) {
            Integer I_col = (Integer)evt.getProperty("column");
            Integer I_offset = (Integer)evt.getProperty("bucketsDropped");
            int iCol = I_col == null ? -1 : I_col.intValue();
            int bOffset = I_offset == null ? -1 : I_offset.intValue();
            refreshView();
            if (iCol == -1) {
                notifyModelChangeListeners();
            }
            else {
                if (secondaryRange.containsColumn(iCol)) {
                    int row = iCol - secondaryRange.getFirstColumn();
                    secondaryRange.fireColumnChanged(row);
                }
                if (primaryRange.containsColumn(iCol)) {
                    int row = iCol - primaryRange.getFirstColumn();
                    primaryRange.fireColumnChanged(row);
                }
            }
            // A positive bucketsDropped count clears the anchors and both selections; source 3
            // matches neither 1 nor 2, so neither selection is skipped.
            if (bOffset > 0) {
                anchorStart = -1;
                anchorEnd = -1;
                applySelection(3);
            }
        }
    }

    /**
     * Posts a change if the newest index (count - 1) is inside the primary selection, and makes
     * the secondary table fire a full change if that index falls within its columns.
     */
    private void refreshView() {
        int count = activeModel.size2();
        ActivationPanel.assertNotNull(primarySelection);
        int idx = count - 1;
        int ms = primarySelection.getMinSelectionIndex();
        int ls = primarySelection.getMaxSelectionIndex();
        if (idx >= ms && idx <= ls) {
            fireChange();
        }
        idx -= secondaryRange.getFirstColumn();
        if (idx >= 0 && idx <= secondaryRange.getColumnCount()) {
            secondaryRange.fireTableDataChanged();
        }
        // The primary extent is at least viewWidth, and its preferred extent is at most rowHeight.
        // In mode 1, 10 buckets give extent 672 and preferred 10, while 1000 buckets give extent
        // 1000 and preferred 48. The secondary range follows the primary offset.
        primaryRange.setExtent(Math.max(count, viewWidth));
        primaryRange.setRowCount(currentRules().length);
        primaryRange.setPreferredExtent(Math.min(count, rowHeight));
        secondaryRange.setExtent(Math.max(rowHeight, primaryRange.getExtent()));
        secondaryRange.setRowCount(currentRules().length);
        secondaryRange.setOffset(primaryRange.getOffset());
        // The scroll model spans 0..count with the primary offset and extent, and it is marked as
        // adjusting until all four values are set.
        scrollModel.setValueIsAdjusting(true);
        scrollModel.setMinimum(0);
        scrollModel.setMaximum(count);
        scrollModel.setValue(primaryRange.getOffset());
        scrollModel.setExtent(primaryRange.getExtent());
        scrollModel.setValueIsAdjusting(false);
    }

    /**
     * Only the lengths of these tables are read here, to size the row counts.
     */
    static private NonComparable[] fullRules;

    static private NonComparable[] extendedRules;

    static private NonComparable[] basicRules;

    static {
        fullRules = new NonComparable[] { 
            new NonComparable(ItemType.TYPE_A, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_B, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_C, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_D, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_G, ProtectionLevel.PRIORITY), 
            new NonComparable(ItemType.TYPE_G, ProtectionLevel.PRIVILEGED), 
            new NonComparable(ItemType.TYPE_E, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_F, ProtectionLevel.NONE) };
        extendedRules = new NonComparable[] { 
            new NonComparable(ItemType.TYPE_A, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_B, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_C, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_D, ProtectionLevel.PROTECTED), 
            new NonComparable(ItemType.TYPE_A, ProtectionLevel.PRIORITY), 
            new NonComparable(ItemType.TYPE_B, ProtectionLevel.PRIORITY), 
            new NonComparable(ItemType.TYPE_C, ProtectionLevel.PRIORITY), 
            new NonComparable(ItemType.TYPE_D, ProtectionLevel.PRIORITY), 
            new NonComparable(ItemType.TYPE_G, ProtectionLevel.PRIORITY), 
            new NonComparable(ItemType.TYPE_A, ProtectionLevel.PRIVILEGED), 
            new NonComparable(ItemType.TYPE_B, ProtectionLevel.PRIVILEGED), 
            new NonComparable(ItemType.TYPE_C, ProtectionLevel.PRIVILEGED), 
            new NonComparable(ItemType.TYPE_D, ProtectionLevel.PRIVILEGED), 
            new NonComparable(ItemType.TYPE_G, ProtectionLevel.PRIVILEGED), 
            new NonComparable(ItemType.TYPE_E, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_F, ProtectionLevel.NONE) };
        basicRules = new NonComparable[] { 
            new NonComparable(ItemType.TYPE_A, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_B, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_C, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_D, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_G, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_E, ProtectionLevel.NONE), 
            new NonComparable(ItemType.TYPE_F, ProtectionLevel.NONE) };
    }

    private PeriodTableModel primaryRange;

    PeriodTableModel secondaryRange;

    /**
     * Selected index range in the primary selection's indexes; both are -1 when nothing is
     * selected.
     */
    private int anchorStart;

    private int anchorEnd;

    private boolean compact;

    HistoryBuffer activeModel;

    DefaultListSelectionModel primarySelection;

    DefaultListSelectionModel secondarySelection;

    private HistoryBuffer primaryModel;

    private HistoryBuffer secondaryModel;

    private DefaultBoundedRangeModel scrollModel;

    /**
     * Set while applySelection writes the selections.
     */
    boolean updating;

    /**
     * Last mode applied: 1 at construction, and changed only by setIndex.
     */
    int mode;

    private int viewWidth;

    private int rowHeight;

    private ChangeDispatcher eventQueue;

    private ModelChangeEvent pendingEvent;

    /**
     * rcache becomes buffer 1 and dcache buffer 2. Construction starts in mode 1 with its sizes
     * set directly, so buffer 1 is active without the availability check that setIndex applies.
     */
    public TimeRangeSelector(HistoryBuffer rcache, HistoryBuffer dcache, DataSource context, boolean includeDetails) {
        super(context);
        primaryRange = new PeriodTableModel(this);
        secondaryRange = new PeriodTableModel(this);
        primarySelection = new DefaultListSelectionModel();
        secondarySelection = new DefaultListSelectionModel();
        scrollModel = new DefaultBoundedRangeModel();
        activeModel = null;
        eventQueue = new ChangeDispatcher();
        pendingEvent = null;
        updating = false;
        anchorStart = -1;
        anchorEnd = -1;
        mode = 1;
        viewWidth = 672;
        rowHeight = 48;
        compact = includeDetails;
        ActivationPanel.assertNotNull(rcache);
        ActivationPanel.assertNotNull(dcache);
        secondaryModel = dcache;
        primaryModel = rcache;
        activeModel = modelForMode(mode);
        addServiceDependencies(secondaryModel);
        addServiceDependencies(primaryModel);
        addMonitoredModel(secondaryModel);
        addMonitoredModel(primaryModel);
        primarySelection.addListSelectionListener(new SelectionListener(this));
        secondarySelection.addListSelectionListener(new SelectionSyncListener(this));
    }

}
