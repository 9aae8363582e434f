/*
 * Lays out the port and channel panels of an EthernetPanel on its grid from three published
 * values: a settings map, a values map of PanelHolders keyed by Slot, and the selected slot. It
 * caches the last settings, values and selection and skips the rebuild when none has changed.
 * Otherwise it fixes the scheduler rows, picks grid columns from the slot kinds present, and adds
 * each entry's panel with an optional paired panel.
 */
package portal.diagnostics.ethernet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import portal.publishers.ValueSource2;

import unnamed.ComponentBuilder;
import unnamed.ConnectorType;
import unnamed.ContextValidator;
import unnamed.EthernetPortBindings;
import unnamed.Refreshable3;
import unnamed.RowHandle;
import unnamed.Scope;
import unnamed.Slot;

final class ChannelPanelUpdater implements Refreshable3 {
    private ValueSource2 valueSource;
    private Scope channelInfo;
    /**
     * Snapshots from the last rebuild, compared on the next refresh.
     */
    private Map lastSettings;
    private Map lastValues;
    private Slot selectedKey;
    private EthernetPanel panel;
    private ValueSource2 settingsSource;
    private ValueSource2 selectedSource;

    ChannelPanelUpdater(EthernetPanel eUnit, ValueSource2 settingsSource, ValueSource2 selectedSource, ValueSource2 valueSource, Scope channelInfo) {
        this.panel = eUnit;
        this.settingsSource = settingsSource;
        this.selectedSource = selectedSource;
        this.valueSource = valueSource;
        this.channelInfo = channelInfo;
        this.lastSettings = new TreeMap();
        this.lastValues = new TreeMap();
        this.selectedKey = null;
    }

    public final void getSources() {
        // parentUnit may be null; it is cleared on every refresh, even when the binder is not
        // ready.
        if (panel.parentUnit != null) {
            panel.parentUnit.clearAll();
        }
        if (!panel.mainBinder.allReady()) {
            // lastValues is kept here; resetting lastSettings and the selection is enough to force
            // the next ready refresh to rebuild.
            lastSettings.clear();
            selectedKey = null;
            panel.grid.removeAll();
            return;
        }
        // Copying into a TreeMap makes the loop below run in Slot key order, so Slot keys must be
        // mutually comparable.
        Map map = new TreeMap((Map) settingsSource.getValue());
        // Nothing to rebuild while settings, selection and values are unchanged
        if (lastSettings.equals(map) && ContextValidator.equalsNullSafe(selectedKey, selectedSource.getValue()) && lastValues.equals(valueSource.getValue())) {
            return;
        }
        lastSettings.clear();
        lastValues.clear();
        lastSettings.putAll(map);
        lastValues.putAll((Map) valueSource.getValue());
        selectedKey = (Slot) selectedSource.getValue();
        panel.grid.removeAll();
        Map portModes = new HashMap();
        int pairedColumn;
        int channelColumn;
        // A dpp_channel key shifts every column. Advanced: channel 1, default 2, paired 3. Plain:
        // channel 0, default 1, paired 2. Without one: paired 0, channel 1, default 2.
        boolean containsChannel = EthernetPanel.containsChannel(ConnectorType.dpp_channel, map.keySet());
        if (containsChannel) {
            if (panel.advanced) {
                RowHandle row = panel.scheduler.rowAt(2);
                row.setRowIndex(panel.channel);
                row.setResizable(false);
                RowHandle firstRow = panel.scheduler.rowAt(0);
                firstRow.setRowIndex(panel.channel);
                firstRow.setResizable(false);
            } else {
                RowHandle row = panel.scheduler.rowAt(1);
                row.setRowIndex(panel.channel);
                row.setResizable(false);
            }
            pairedColumn = panel.advanced ? 3 : 2;
            channelColumn = panel.advanced ? 1 : 0;
        } else {
            RowHandle row = panel.scheduler.rowAt(0);
            row.setRowIndex(panel.channel);
            row.setResizable(false);
            pairedColumn = 0;
            channelColumn = 1;
        }
        int defaultColumn = channelColumn + 1;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Slot slot = (Slot) entry.getKey();
            // The holder from the values map supplies both the selection flag and the paired
            // panel.
            PanelHolder panelHolder = (PanelHolder) ((Map) valueSource.getValue()).get(slot);
            if (panelHolder != null) {
                // The selection flag is set before the skip below, so skipped slots still get it.
                panelHolder.setSelected(slot.equals(selectedSource.getValue()));
            }
            // In a multi scope, unprotected ports are left off the grid.
            if (slot.isUnprotectedPort() && channelInfo.isMulti()) {
                continue;
            }
            JComponent primaryPanel = ((PanelHolder) entry.getValue()).getPrimaryPanel();
            primaryPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
            // Non-dpp channels go to channelColumn and all other slots to defaultColumn; for
            // example, in plain layout with a dpp channel present, a channel lands in column 0 and
            // a port in column 1.
            panel.grid.add(primaryPanel, new ComponentBuilder((!slot.isChannel() || slot.isDppChannelKind()) ? defaultColumn : channelColumn).enableFlag());
            if (panel.grouped && slot.isPortOrDpp() && panelHolder != null) {
                JComponent pairedPanel = panelHolder.getPrimaryPanel();
                // In advanced layout plain ports pair at column 0; every other case uses
                // pairedColumn.
                int column = panel.advanced ? slot.isPlainPort() ? 0 : pairedColumn : pairedColumn;
                // The paired panel is anchored to the primary panel just added.
                panel.grid.add(pairedPanel, new ComponentBuilder(column).withComponent(primaryPanel));
                portModes.put(panelHolder, EthernetPortBindings.create(channelInfo, null, slot).getPortMode());
            }
        }
    }
}
