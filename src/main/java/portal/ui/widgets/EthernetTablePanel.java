/*
 * Shows a filtered table of rows from a published table beneath a right-aligned header label. bind
 * wraps the input and definition in a row list, loads it into the model and registers a
 * GroupRefresher with the showing binder. applyPublisher reloads rows and ties header enablement
 * and table opacity to the source's availability. refresh unbinds and empties the model, and clear
 * rebinds with the stored input.
 */
package portal.ui.widgets;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import portal.diagnostics.ethernet.FieldKind;
import portal.diagnostics.ethernet.FilteredTableModel;
import portal.publishers.IndexedSource;
import portal.publishers.PublishedTable3;
import portal.publishers.RowList2;
import syviza.definition.ObjectDef;

import unnamed.FormLayout;
import unnamed.Messages;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

/**
 * Shows a filtered table, with a header panel holding a label.
 * 
 */
public final class EthernetTablePanel implements ComponentProvider, DataView {

    public EthernetTablePanel() {
        model = new FilteredTableModel();
        table = new JTable(model);
        table.setName("listtable");
        table.setPreferredScrollableViewportSize(new Dimension(380, 100));
        table.getTableHeader().setReorderingAllowed(false);

        tableScroll = new JScrollPane(table);

        headerPanel = new ManagedPanel(new FlowLayout(FlowLayout.RIGHT));

        JLabel label = new JLabel(Messages.TABLE_HEADER.format(new String[0]) + " ");
        headerPanel.add(label);

        // Only the scroll pane's constraints call fill(), so the table area, not the header, is
        // the part set to stretch.
        panel.add(headerPanel, new GridConstraints(0, 0, (byte) 0).build());
        panel.add(tableScroll, new GridConstraints(0, 1, (byte) 0).fill().build());
    }

    public final FilteredTableModel getModel() {
        return model;
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final void bind(final PublishedTable3 input,
            final ObjectDef definition) {

        this.source = input;
        this.definition = definition;

        this.publisher = new RowList2(input, definition);
        // Rows are loaded straight away rather than waiting for the first binder refresh.
        model.loadRows(publisher);

        binder.bind(this.publisher, panel, new GroupRefresher(this));
    }

    public final boolean isActive() {
        return model.isFiltered();
    }

    public final void configure(final FieldKind deviceFilter,
            final Object[] stateFilter, final boolean activeFilter) {
        model.setFilter(deviceFilter, stateFilter, activeFilter);
    }

    public final int getSize() {
        return model.getSize();
    }

    public final int getIndex() {
        return model.getRowCount();
    }

    /**
     * The whole panel is disabled while properties are being edited and enabled otherwise.
     */
    public final void setEditing(final boolean propertyEditing) {
        if (propertyEditing) {
            panel.setEnabled(false);
        } else {
            panel.setEnabled(true);
        }
    }

    public final void refresh() {
        // Unbinds first so the binder stops refreshing before the source is reset and the model
        // emptied; source and publisher stay stored, so clear can bind again.
        binder.unbind();

        if (this.source != null) {
            source.reset();
        }

        model.clearAll();
    }

    public final void clear() {
        // Rebinds only when both a publisher and a source are set, which holds only after bind has
        // run; otherwise it does nothing.
        if (this.publisher == null) {
        } else if (this.source == null) {

        } else {
            bind(source, definition);
        }
    }

    /**
     * The header panel is enabled and the table made opaque only while the source is available;
     * rows are then loaded from it and refreshed.
     */
    static void applyPublisher(final EthernetTablePanel owner, final IndexedSource input) {
        boolean available = input.isAvailable();
        owner.panel.setManagedEnabled(owner.headerPanel, available);
        owner.table.setOpaque(available);
        owner.model.loadRows(input);
        owner.model.refreshRows();
    }

    FilteredTableModel model = new FilteredTableModel();

    ManagedPanel panel = new ManagedPanel(new FormLayout());
    private JScrollPane tableScroll = new JScrollPane();

    ManagedPanel headerPanel;

    JTable table = new JTable();

    IndexedSource publisher;

    private ShowingBinder binder = new ShowingBinder();

    private PublishedTable3 source;
    private ObjectDef definition;

}
