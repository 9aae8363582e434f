/*
 * Refills a settings sink with a slot's controls each time getSources runs, once the binder
 * reports every binding ready. The sink is cleared first, then the task adds a port shutdown
 * option, the slot's primary value, a ConnectionPanel while DeviceSettingsPanel.isNotRunning, the
 * panel's detail view, and, for a plain port only, the slot's secondary value. The context ids are
 * read from their two sources on each call, so a later call uses their current values.
 */
package unnamed;

import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueSwitch;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class SaveTask implements Refreshable3 {

    private ShowingBinder binder;
    private SettingsSink sink;
    private Scope scope;
    private ValueSource2 contextSource;
    private Slot slot;
    private ValueSource2 peerSource;
    private ValueSource2 group;
    private DeviceSettingsPanel panel;

    SaveTask(DeviceSettingsPanel devicesettingspanel, ShowingBinder showingbinder, SettingsSink settingsSink, Scope scope,
            ValueSource2 contextSource, Slot slot, ValueSource2 peerSource, ValueSource2 group) {
        panel = devicesettingspanel;
        binder = showingbinder;
        sink = settingsSink;
        this.scope = scope;
        this.contextSource = contextSource;
        this.slot = slot;
        this.peerSource = peerSource;
        this.group = group;
    }

    /**
     * Returns without touching the sink while a binding is not ready, so the earlier content stays
     * in place.
     */
    public final void getSources() {
        if (!binder.allReady()) {
            return;
        }
        sink.clear();
        // The slot table comes from the framework of the context source's id and holds both slot
        // columns; both scalars below read it at the slot index.
        Table table = scope.withFramework((ContextId)contextSource.getValue()).tableOf(
                MibDefinitions.slotPrimaryColumn,
                MibDefinitions.slotSecondaryColumn);
        // For a plain port the peer id serves both as framework and as the switch's context;
        // otherwise the framework still comes from the peer but the context from the context
        // source. Both address the shutdown column at the slot number.
        ValueSwitch shutdownSwitch = slot.isPlainPort() ? new ValueSwitch(scope.withFramework((ContextId)peerSource.getValue()),
                (ContextId)peerSource.getValue(), MibDefinitions.portShutdownColumn, new DottedValue(slot.getNumber()), 4000)
                : ValueSwitch.createWithLimit(scope.withFramework((ContextId)peerSource.getValue()),
                        (ContextId)contextSource.getValue(), MibDefinitions.portShutdownColumn, new DottedValue(slot.getNumber()), 4000);
        // A constructor never yields null, so only createWithLimit can leave the shutdown option
        // out.
        if (shutdownSwitch != null) {
            sink.addLabeled(new OptionValue(shutdownSwitch, DeviceSettingsPanel.TITLE_TEXT, DeviceSettingsPanel.FOOTER_TEXT), group, LocalizedText.portShutdown.join(new String[0]));
        }
        sink.addLabeled(new PublishedTableScalar(table, slot.getSlotIndex(), MibDefinitions.slotPrimaryColumn), group, Messages.slotPrimaryLabel.join(new String[0]));
        if (DeviceSettingsPanel.isNotRunning()) {
            sink.add(new ConnectionPanel(slot, scope, group));
        }
        sink.add(DeviceSettingsPanel.createDetailView(panel, scope,
                (ContextId)contextSource.getValue(),
                (ContextId)peerSource.getValue(), slot, group));
        // The secondary value is added after the detail view, so for a plain port it comes last in
        // the sink.
        if (slot.isPlainPort()) {
            sink.addLabeled(new PublishedTableScalar(table, slot.getSlotIndex(), MibDefinitions.slotSecondaryColumn), group, Messages.slotSecondaryLabel.join(new String[0]));
        }
    }
}
