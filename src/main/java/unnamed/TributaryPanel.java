/*
 * Swing editor for choosing which tributaries make up one bundle row of a MutableTable. It shows
 * an available list and a selected list with Add and Remove buttons, and opens in a popup beside a
 * grid cell. resetTribs creates the full set of unused tributaries; rebuildLists reads every row's
 * bundle name, bytes and type, swaps those fields into the full set, and fills the selected list
 * from the current row. addItems and removeItems rebuild the row's direction-code string and
 * number byte array and write both back through saveBundle. initialize must run before
 * rebuildLists, addItems or removeItems, because those read publisher.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

public final class TributaryPanel implements portal.ui.widgets.ComponentProvider {
    portal.publishers.MutableTable publisher;
    List allTribs = new ArrayList();
    List usedTribs = new ArrayList();
    private portal.publishers.ValueSource2 rowSource;
    private final portal.ui.widgets.LabelWidget selectionModel = new portal.ui.widgets.LabelWidget();
    /**
     * Placeholder text; rebuildLists replaces it with the real row and field counts.
     */
    final JLabel quantityLabel = new JLabel("Bundle Qty: 0 of 108");
    TributaryListModel availableModel;
    TributaryListModel selectedModel;
    JList availableList;
    JList selectedList;
    JPanel panel;
    private final Insets zeroInsets;
    private JButton addButton;
    private JButton removeButton;
    private ActionCell2 tribFilter;
    private EditableTableCell selectedTribsPanel;
    Callback grid;
    int column;
    int row;
    JPopupMenu popup;
    private final int primarySlots;
    private final int secondarySlots;
    private String fullMessage;
    /**
     * A value of -1 means no limit in updateButtons and addItems. At the initial 0, any used count
     * reaches the limit, so Add stays disabled until setLimit is called.
     */
    int limit;

    public TributaryPanel(Callback grid, int initialColumn, int initialRow) {
        this.panel = PanelFactory.createBorderPanel();
        this.zeroInsets = new Insets(0, 0, 0, 0);
        // The full message names 16, matching the selected-count cap in updateButtons and
        // addItems.
        this.fullMessage = Messages.bundleFullMessage.format(new String[]{String.valueOf(16)});
        this.limit = 0;
        this.grid = grid;
        // resetTribs uses these two counts: 8 forward and 100 backward tributaries.
        this.secondarySlots = 100;
        this.primarySlots = 8;
        // These models are replaced further down before any list uses them; resetTribs only fills
        // allTribs, so both lists stay empty until rebuildLists runs.
        this.availableModel = new TributaryListModel(this);
        this.selectedModel = new TributaryListModel(this);
        this.resetTribs();
        JPanel content;
        (content = PanelFactory.createBorderPanel()).setPreferredSize(new Dimension(500, 200));
        content.setMaximumSize(new Dimension(500, 200));
        content.setBorder(BorderFactory.createEtchedBorder());
        content.setLayout(new GridBagLayout());
        JLabel availableLabel = new JLabel("Available Tributaries");
        this.availableModel = new TributaryListModel(this);
        this.availableList = new JList(this.availableModel);
        this.availableList.setCellRenderer(new ListItemRenderer(this));
        // Grid layout: column 0 holds the available list, column 1 the buttons and spacer labels
        // in rows 2 to 9, and column 2 the selected list; each list spans 9 rows and takes half
        // the width.
        content.add(availableLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, this.zeroInsets, 0, 0));
        content.add(new JScrollPane(this.availableList), new GridBagConstraints(0, 1, 1, 9, 0.5D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, this.zeroInsets, 0, 0));
        this.addButton = new JButton("Add >>");
        content.add(this.addButton, new GridBagConstraints(1, 2, 1, 2, 0.0D, 0.25D, GridBagConstraints.CENTER, GridBagConstraints.NONE, this.zeroInsets, 0, 0));
        this.addButton.addActionListener(new AddButtonListener(this));
        SelectionListener3 selectionListener = new SelectionListener3(this);
        content.add(new JLabel("------------"), new GridBagConstraints(1, 4, 1, 2, 0.0D, 0.25D, GridBagConstraints.CENTER, GridBagConstraints.NONE, this.zeroInsets, 0, 0));
        content.add(new JLabel("------------"), new GridBagConstraints(1, 6, 1, 2, 0.0D, 0.25D, GridBagConstraints.CENTER, GridBagConstraints.NONE, this.zeroInsets, 0, 0));
        this.removeButton = new JButton("<< Remove");
        content.add(this.removeButton, new GridBagConstraints(1, 8, 1, 2, 0.0D, 0.25D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        this.removeButton.addActionListener(new SelectionDeleteListener(this));
        JLabel selectedLabel = new JLabel("Selected Tributaries");
        this.selectedModel = new TributaryListModel(this);
        this.selectedList = new JList(this.selectedModel);
        content.add(selectedLabel, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, this.zeroInsets, 0, 0));
        content.add(new JScrollPane(this.selectedList), new GridBagConstraints(2, 1, 1, 9, 0.5D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, this.zeroInsets, 0, 0));
        this.availableList.getSelectionModel().addListSelectionListener(selectionListener);
        // The same listener is registered on both lists, but here through the JList itself, so its
        // events carry the list rather than its selection model as the source.
        this.selectedList.addListSelectionListener(selectionListener);
        this.selectedList.addMouseListener(new SelectedListMouseListener(this));
        this.availableList.addMouseListener(new AvailableListMouseListener(this));
        // The panel shown from now on is this content panel, not the border panel created first.
        this.panel = content;
    }

    public final void initialize(Scope scope, portal.publishers.MutableTable table) {
        // The same query result feeds both the label widget and rowSource.
        this.selectionModel.bindValue(scope.queryFirst(syviza.definition.MibDefinitions.tribQuery));
        this.rowSource = scope.queryFirst(syviza.definition.MibDefinitions.tribQuery);
        this.publisher = table;
        new portal.publishers.CompositeOperand(new portal.publishers.PublishedValue2[]{this.rowSource, this.publisher});
        this.tribFilter = new ActionCell2(new portal.publishers.NamedColumn(false));
        this.tribFilter.addEditListener(new TribFilterListener(this));
        this.selectedTribsPanel = new EditableTableCell("Selected Tribs", syviza.definition.MibDefinitions.bundleNameKey, false);
    }

    public final EditableTableCell getSelectedTribsPanel() {
        return this.selectedTribsPanel;
    }

    public final ActionCell2 getTribFilter() {
        return this.tribFilter;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Refills allTribs with 108 unused fields: FORWARD numbered 1 to 8, then BACKWARD numbered 1
     * to 100.
     */
    final void resetTribs() {
        this.allTribs.clear();

        int index;
        for(index = 0; index < this.primarySlots; ++index) {
            this.allTribs.add(new KeyField(Direction.FORWARD, index + 1, false));
        }

        for(index = 0; index < this.secondarySlots; ++index) {
            this.allTribs.add(new KeyField(Direction.BACKWARD, index + 1, false));
        }

    }

    /**
     * A negative row, such as -1, is treated as row 0, so reads and writes never use a negative
     * index.
     */
    final int getRow() {
        int current;
        return (current = this.row) < 0? 0 : current;
    }

    /**
     * Copies the selected model's items into a typed array; a non-KeyField item would throw
     * ClassCastException.
     */
    final KeyField[] getSelectedItems() {
        TributaryListModel model = this.selectedModel;
        Object[] items = model.items.toArray();
        KeyField[] fields = new KeyField[items.length];

        for(int index = 0; index < fields.length; ++index) {
            fields[index] = (KeyField)items[index];
        }

        return fields;
    }

    final void updateButtons() {
        // Add is enabled only with fewer than 16 selected, at least one available item chosen, and
        // the used count below a set limit. For example, with limit 4 and countUsed 4, Add is
        // disabled with the limit tooltip; the full tooltip wins when both apply.
        int full = this.getSelectedItems().length >= 16? 1:0;
        int used = this.countUsed();
        int limitReached = this.limit != -1 && used >= this.limit? 1:0;
        boolean removable = this.selectedList.getSelectedIndices().length > 0;
        boolean addable = this.availableList.getSelectedIndices().length > 0;
        this.addButton.setEnabled(full == 0 && addable && limitReached == 0);
        JButton button;
        String tooltip;
        if(full != 0) {
            button = this.addButton;
            tooltip = this.fullMessage;
        } else {
            button = this.addButton;
            tooltip = null;
            if(limitReached != 0) {
                tooltip = Messages.limitReachedMessage.format(new String[]{String.valueOf(this.limit)});
            }
        }

        button.setToolTipText(tooltip);
        this.removeButton.setEnabled(removable);
    }

    /**
     * Counts used KeyFields in the available list. rebuildLists puts the fields of every row into
     * that list, so the count covers all bundles, not just the current row.
     */
    final int countUsed() {
        ListModel model = this.availableList.getModel();
        int count = 0;

        for(int index = 0; index < model.getSize(); ++index) {
            Object element;
            if((element = model.getElementAt(index)) instanceof KeyField && ((KeyField)element).isUsed()) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Writes the code string and the byte array, wrapped in a ByteArrayKey, into the clamped
     * current row.
     */
    private void saveBundle(String names, byte[] bytes) {
        ByteArrayKey key = new ByteArrayKey(bytes);
        this.publisher.setValue(this.getRow(), syviza.definition.MibDefinitions.bundleNameKey, names);
        this.publisher.setValue(this.getRow(), syviza.definition.MibDefinitions.bundleBytesKey, key);
    }

    public final JComponent getComponent() {
        return this.panel;
    }

    /**
     * Rebuilds both lists from the table: it starts from a fresh set of 108 unused fields, then,
     * for each row, turns that row's name, bytes and type into KeyFields.
     */
    static void rebuildLists(TributaryPanel owner) {
        int rowCount = owner.grid.getTable().getRowCount();
        ArrayList allUsed = new ArrayList();
        owner.usedTribs.clear();
        owner.resetTribs();

        for(int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
            IntHolder bundleType = (IntHolder)owner.publisher.getValue(rowIndex, syviza.definition.MibDefinitions.bundleTypeKey);
            KeyField[] fields = TribTableView.buildFields((String)owner.publisher.getValue(rowIndex, syviza.definition.MibDefinitions.bundleNameKey),
                    (ByteArrayKey)owner.publisher.getValue(rowIndex, syviza.definition.MibDefinitions.bundleBytesKey), ValueHolder3.boxInt(bundleType.intValue()));

            for(int fieldIndex = 0; fieldIndex < fields.length; ++fieldIndex) {
                if(!owner.allTribs.contains(fields[fieldIndex])) {
                    // an unknown tributary is only reported, it is still taken over below
                    try {
                        throw new Exception(fields[fieldIndex].toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Removing by equality and then re-adding swaps the fresh unused field for the
                // row's own field and moves it to the end of allTribs.
                owner.allTribs.remove(fields[fieldIndex]);
                owner.allTribs.add(fields[fieldIndex]);
                allUsed.add(fields[fieldIndex]);
                // Only fields from the current row, with a negative row read as 0, go into the
                // selected list.
                if(rowIndex == owner.getRow()) {
                    owner.usedTribs.add(fields[fieldIndex]);
                }
            }
        }

        // For example, 3 rows holding 10 fields in all give "Bundle Qty: 3 of 108" followed by the
        // used count 10.
        owner.quantityLabel.setText(new StringBuffer().append("Bundle Qty: ").append(rowCount).append(" of ").append(108)
                .append("\n Used Tribs count: ").append(allUsed.size()).toString());
        // Both models are cleared and refilled; the available list also contains the current row's
        // selected fields, since allTribs holds every field.
        Object[] selected = owner.usedTribs.toArray(new KeyField[0]);
        owner.selectedModel.clearElements();
        owner.selectedModel.addElements(selected);
        Object[] available = owner.allTribs.toArray(new KeyField[0]);
        owner.availableModel.clearElements();
        owner.availableModel.addElements(available);
        owner.updateButtons();
    }

    /**
     * The popup is created once and holds the panel. Each call repacks it, places it beside the
     * current cell on screen, shows it, and focuses the panel's default component.
     */
    static void showPopup(TributaryPanel owner) {
        if(owner.popup == null) {
            owner.popup = new JPopupMenu();
            owner.popup.add(owner.panel);
        }
        owner.popup.pack();
        Rectangle cellRect = owner.grid.getTable().getCellRect(owner.row, owner.column, true);
        Dimension cellSize = new Dimension(cellRect.width, cellRect.height);
        Point point;
        SwingUtilities.convertPointToScreen(point = new Point(cellRect.x, cellRect.y), owner.grid.getTable());
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension minimumSize = owner.panel.getMinimumSize();
        // Both maxima compare a value with itself, so the popup size is just the panel's minimum
        // size.
        Dimension popupSize = new Dimension(Math.max(minimumSize.width, minimumSize.width),
                Math.max(minimumSize.height, minimumSize.height));
        // open to the left below the cell, or above it when the screen is too short
        point.x -= popupSize.width;
        point.y += cellRect.height;
        if(point.y + popupSize.height > screenSize.height) {
            int above;
            // If there is room above, the popup moves up so its bottom meets the cell's top: with
            // screen height 1000, cell at y 900 and height 20, and popup height 200, y goes from
            // 920 to 700. If there is no room above, it takes the larger side: it shrinks to fit
            // below, or it starts at y 0 with the height of the space above the cell.
            if((above = point.y - cellSize.height - popupSize.height) < 0) {
                if(!(point.y - cellSize.getHeight() > screenSize.height - point.y)) {
                    popupSize.height = screenSize.height - point.y;
                } else {
                    popupSize.height = point.y - cellSize.height;
                    point.y = 0;
                }
            } else {
                point.y = above;
            }
        }
        owner.popup.setLocation(point);
        owner.popup.setSize(popupSize);
        owner.popup.setInvoker(owner.grid.getTable());
        owner.popup.setVisible(true);
        // The window ancestor exists only once the popup is visible, which is why focus is
        // requested after setVisible.
        Window windowAncestor = SwingUtilities.getWindowAncestor(owner.popup);
        Component defaultComponent;
        if((defaultComponent = windowAncestor.getFocusTraversalPolicy().getDefaultComponent(owner.panel)) != null) {
            defaultComponent.requestFocus();
        }
    }

    static boolean addItems(TributaryPanel owner, Object[] items) {
        KeyField[] selected = owner.getSelectedItems();
        String names = "";
        // The cap is at most 16. For example, with limit 10, 3 selected and countUsed 8, it is
        // min(16, 10 + 3 - 8) = 5, so at most 2 more can be added; a limit of -1 is read as
        // Integer.MAX_VALUE.
        int capacity = Math.min(16, Math.max(0, (owner.limit == -1 ? Integer.MAX_VALUE : owner.limit) + selected.length - owner.countUsed()));
        int total;
        int toAdd = (total = Math.max(0, Math.min(items.length, capacity - selected.length)) + selected.length) - selected.length;
        // The new items fill the first toAdd slots, and the existing selection follows in its
        // current order.
        byte[] bytes = new byte[total];
        if(toAdd > 0) {
            for(int index = 0; index < toAdd; ++index) {
                KeyField field;
                (field = (KeyField)items[index]).setUsed(true);
                // Each added field is marked used and gets the current row's bundle type as its
                // value override.
                IntHolder bundleType = (IntHolder)owner.publisher.getValue(owner.getRow(), syviza.definition.MibDefinitions.bundleTypeKey);
                field.setValueOverride(ValueHolder3.boxInt(bundleType.intValue()));
                // Names gets one direction code per field, in the same order as the bytes.
                names = new StringBuffer().append(names).append(field.getDirection().getCode()).toString();
                // Tributary numbers go up to 100, so they fit in a byte.
                bytes[index] = ValueHolder3.boxInt(field.getNumber()).byteValue();
            }
            // The existing fields are parsed back from their decimal string form into Byte values
            // after the new ones.
            for(int index = 0; index < selected.length; ++index) {
                names = new StringBuffer().append(names).append(selected[index].getDirection().getCode()).toString();
                bytes[index + toAdd] = new Byte(String.valueOf(selected[index].getNumber()));
            }
            owner.saveBundle(names, bytes);
            owner.updateButtons();
            return true;
        }
        // When nothing can be added, or items is empty, nothing is saved, only the buttons are
        // refreshed, and false is returned.
        owner.updateButtons();
        return false;
    }

    /**
     * Each item must be one of the selected fields and appear only once; otherwise the array size
     * no longer matches the remaining fields.
     */
    static void removeItems(TributaryPanel owner, Object[] items) {
        KeyField[] selected = owner.getSelectedItems();
        List remaining = new ArrayList();
        String names = "";
        byte[] bytes = new byte[selected.length - items.length];
        for(int index = 0; index < selected.length; ++index) {
            remaining.add(selected[index]);
            for(int itemIndex = 0; itemIndex < items.length; ++itemIndex) {
                // Matching uses KeyField equality, and remove drops the first equal entry.
                if(((KeyField)items[itemIndex]).equals(selected[index])) {
                    remaining.remove(selected[index]);
                }
            }
        }
        for(int index = 0; index < remaining.size(); ++index) {
            KeyField field = (KeyField)remaining.get(index);
            names = new StringBuffer().append(names).append(field.getDirection().getCode()).toString();
            bytes[index] = new Byte(String.valueOf(field.getNumber()));
        }
        // The remaining fields are saved in their original order; unlike addItems, this does not
        // refresh the buttons.
        owner.saveBundle(names, bytes);
    }
}
