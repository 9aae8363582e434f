/*
 * Creates a fixed set of widgets at construction: a published value starting from a false flag,
 * two hierarchy watchers, a showing binder, a combo field and a labeled text field. They are
 * package-visible final fields, so each view that holds a bundle reuses the same instances.
 */
package wmt.common.gui.views;

import portal.publishers.PublishedValue;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabeledTextField;
import portal.ui.widgets.ShowingBinder;

import unnamed.CalendarFormatter;
import unnamed.LocalizedText;

import syviza.definition.MibDefinitions;

/**
 * Holds a set of widget objects used together by a view
 */
final class WidgetBundle {

    final PublishedValue changeNotifier = new PublishedValue(CalendarFormatter.toBoolean(false));
    final HierarchyWatcher buttonBar = new HierarchyWatcher();
    final HierarchyWatcher statusBar = new HierarchyWatcher();
    final ShowingBinder spacer = new ShowingBinder();
    final ComboBoxField headerLabel = new ComboBoxField(LocalizedText.polarity.join());
    final LabeledTextField moduleTable = new LabeledTextField(MibDefinitions.defaultSource, 
                                                              LocalizedText.partnerInformation.join());
    /*
     * Constructs a new bundle
     */
    public WidgetBundle() {
        // Fixes the text field's preferred size, so layouts size it from TxRxPanel.PANEL_SIZE
        // rather than from its contents.
        moduleTable.getComponent().setPreferredSize(TxRxPanel.PANEL_SIZE);
    }
}
