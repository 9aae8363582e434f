/*
 * Builds a titled panel that holds a headerless, single-selection JTable over an IndexedSource,
 * with optional add and remove buttons beneath it. bindData stores the source, hands it to the
 * RowTableModel and registers a RefreshAction with a ShowingBinder on the panel. Each refresh runs
 * updateFromSource. That method keeps a row selected, enables the buttons by the source's size
 * limits and shows the table only while the source has a value. The content starts hidden until
 * that first refresh.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;

import portal.publishers.EditableIndexedSource;
import portal.publishers.IndexedSource;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import portal.publishers.WritableColumnTable;

import unnamed.CalendarFormatter;
import unnamed.Messages;
import unnamed.MnemonicManager;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * Panel providing an editor for a list of elements.
 * 
 */

public final class ListEditorPanel implements ComponentProvider {
    final JTable table;
    final UserChangePanel scrollContainer;
    final JButton addButton;
    final JButton removeButton;
    private final ManagedPanel panel;
    final RowTableModel model;
    private final JLabel titleLabel;
    /**
     * Null until bindData; updateFromSource reads it without a null check, so bindData must come
     * first.
     */
    IndexedSource dataSource;
    ManagedPanel buttonPanel;
    private ShowingBinder bindings;
    final PublishedValue observable;
    final FieldOptions options;
    /**
     * Lazily caches Object.class, taken as the component type of an empty Object array, and shared
     * by the default renderer and editor registration.
     */
    private static Class objectClass;


	/**
	 * Builds the options from the title and label and turns on the required and visible settings.
	 */
	public ListEditorPanel(Object value, String labelText, String title) {
        this(value,
             new FieldOptions().withTitle(title).withLabel(labelText)
                 .withRequired(true).withVisible(true));
    }

    public ListEditorPanel(Object value, FieldOptions options) {
        this.table = new JTable();
        this.addButton = new JButton(Messages.ADD.format(new String[0]));
        this.removeButton = new JButton(Messages.REMOVE
            .format(new String[0]));
        this.panel = new ManagedPanel(new BorderLayout(6, 6));
        this.model = new RowTableModel(this);
        this.titleLabel = new JLabel();
        this.bindings = new ShowingBinder();
        this.observable = new PublishedValue();
        this.options = options;
        this.table.setModel(this.model);
        this.table.setTableHeader(null);
        ListSelectionModel selectionModel;

        (selectionModel = this.table.getSelectionModel())
            .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        selectionModel.addListSelectionListener(new RowSelectionListener2(this));
        // Registering for Object makes the delegating renderer the fallback for any column class
        // without a more specific renderer.
        this.table.setDefaultRenderer(objectClass == null ? (objectClass = (new Object[0])
                                          .getClass().getComponentType())
                                                          : objectClass,
                                      new DelegatingCellRenderer(this));
        this.setCellEditor(new FormattedCellEditor());
        this.table.setName("list");
        this.addButton.setName("addButton");
        this.addButton
            .addActionListener(new AddRowActionListener(this, value));
        this.removeButton.setName("removeButton");
        this.removeButton.addActionListener(new ActionHandler(this));
        this.buttonPanel = new ManagedPanel(new FlowLayout(FlowLayout.RIGHT));
        // The add and remove buttons are placed only when TRUE_FLAG is set in the options; a
        // missing key counts as false.
        if (((Boolean) options.values.getOrDefault(FieldOptions.TRUE_FLAG,
                                  CalendarFormatter.toBoolean(false)))
                .booleanValue()) {
            this.buttonPanel.add(this.addButton);
            this.buttonPanel.add(this.removeButton);
        }

        // With requiredKey set, the table sits directly in the container with an etched border;
        // otherwise it is wrapped in a scroll pane.
        if (((Boolean) this.options.values
            .getOrDefault(FieldOptions.requiredKey,
               CalendarFormatter.toBoolean(false))).booleanValue()) {
            this.table.setBorder(BorderFactory
                .createEtchedBorder(PortalLookAndFeel.get("SecondaryFour"),
                                    PortalLookAndFeel.get("SecondaryOne")));
            this.scrollContainer = new UserChangePanel(this.table);
        } else {
            this.scrollContainer = new UserChangePanel(new JScrollPane(this.table));
        }

        // labelKey supplies the title label's text and titleKey the panel's tooltip; when a key is
        // absent, that text is left unset.
        String labelText = (String) options.values
            .get(FieldOptions.labelKey);
        String tooltip = (String) options.values
            .get(FieldOptions.titleKey);

        if (labelText != null) {
            this.titleLabel.setText(labelText);
        }

        if (tooltip != null) {
            this.panel.setToolTipText(tooltip);
        }

        this.panel.add(this.titleLabel, BorderLayout.NORTH);
        this.panel.add(this.scrollContainer.getComponent(), BorderLayout.CENTER);
        this.panel.add(this.buttonPanel, BorderLayout.SOUTH);
        // The table area and buttons stay hidden until a refresh finds that the source has a
        // value.
        this.setContentVisible(false);
    }

    /**
     * Registers both buttons with the mnemonic manager, each with -1.
     */
    public void layoutButtons(MnemonicManager layout) {
        layout.bindButton(this.addButton, -1);
        layout.bindButton(this.removeButton, -1);
    }

    /**
     * Commits any cell edit in progress so the pending value reaches the model before the rows
     * change.
     */
    void stopEditing() {
        if (this.table.isEditing()) {
            this.table.getCellEditor().stopCellEditing();
        }

    }

    /**
     * Selects the first row when nothing is selected and rows exist; an empty table stays
     * unselected.
     */
    void ensureSelection() {
        if (this.table.getSelectionModel().isSelectionEmpty()
                && this.model.getRowCount() > 0) {
            this.table.getSelectionModel().setSelectionInterval(0, 0);
        }

    }

    public JComponent getComponent() {
        return this.panel;
    }

    /**
     * The model receives the source before the binder registers the refresh, so a refresh
     * triggered by binding finds the model already set.
     */
    public void bindData(IndexedSource ds) {
        this.dataSource = ds;
        this.model.setData(ds);
        this.bindings.bind(ds, this.panel, new RefreshAction(this));
    }

    /** Same as bindData: the list shows and edits the rows of the table. */
    public void bind(WritableColumnTable table) {
        bindData(table);
    }

    /** Updates the buttons, the content's visibility and the rows from the data source. */
    void refresh() {
        updateFromSource(this);
    }

    /**
     * Switches both the table area and the button row through the managed panel; the table's
     * opacity follows the same flag.
     */
    void setContentVisible(boolean visible) {
        this.panel.setManagedEnabled(this.scrollContainer.getComponent(),
                                     visible);
        this.panel.setManagedEnabled(this.buttonPanel, visible);
        this.table.setOpaque(visible);
    }

    /**
     * Replaces the editor for every column whose class falls back to Object.
     */
    public void setCellEditor(TableCellEditor editor) {
        this.table.setDefaultEditor(objectClass == null ? (objectClass = (new Object[0])
                                            .getClass().getComponentType())
                                                        : objectClass,
                                    editor);
    }

    public void setEnabledState(boolean enable) {
        this.panel.setEnabled(enable);
    }

    public ValueSource2 getObservable() {
        return this.observable;
    }

    public JTable getTable() {
        return this.table;
    }

    // removes the selected row and keeps a nearby row selected
    static void removeSelectedRow(ListEditorPanel editor) {
        editor.stopEditing();
        // -1 when nothing is selected; the table branch then removes nothing.
        int selectedRow = editor.table.getSelectionModel().getMinSelectionIndex();

        if (editor.dataSource instanceof EditableIndexedSource) {
            ((EditableIndexedSource) editor.dataSource).removeAt(selectedRow);
        } else if (editor.dataSource instanceof WritableColumnTable && selectedRow >= 0) {
            // a table's row (e.g. an SNTP server) goes as the table removes one: a pending edit
            ((WritableColumnTable) editor.dataSource).removeRow(selectedRow);
        }

        int rowCount;

        if ((rowCount = editor.table.getModel().getRowCount()) > 0) {
            // Keeps the same index, clamped to the new last row: removing row 4 of 5 leaves 4 rows
            // and selects row 3.
            int row = Math.min(selectedRow, rowCount - 1);

            editor.table.getSelectionModel().setSelectionInterval(row, row);
            return;
        }

        editor.table.getSelectionModel().clearSelection();
    }

    static void updateFromSource(ListEditorPanel editor) {
        editor.ensureSelection();
        if (editor.dataSource instanceof EditableIndexedSource) {
            // Add is enabled only below maxSize and remove only with at least one row, and both
            // only while the source has a value. For other source types the buttons keep their
            // current state.
            editor.buttonPanel.setManagedEnabled(editor.addButton,
                    editor.dataSource.hasValue()
                            && editor.dataSource.size() < ((EditableIndexedSource) editor.dataSource).maxSize());
            editor.buttonPanel.setManagedEnabled(editor.removeButton,
                    editor.dataSource.hasValue() && editor.dataSource.size() > 0);
        }

        // The table area and buttons show only while the source has a value, and the scroll
        // container follows the source's writability.
        editor.setContentVisible(editor.dataSource.hasValue());
        editor.scrollContainer.setWritable(editor.dataSource.isWritable());
        editor.model.refresh();
    }

}
