/*
 * Shows a table of performance source groups, a bar with three action buttons, a warning label
 * that starts hidden and a no-data notice. The constructor gives a ModelAwareTable an
 * ItemTableModel and two cell renderers chosen by column class, adds the buttons disabled, and
 * passes the groups plus the ConfigManager listing to one ShowingBinder with a TableUpdater. It
 * also passes the group columns' items, with the primary button, to a second binder. The static
 * helpers take the panel as an argument and read its package-private fields to enable and show the
 * buttons, resize and toggle the table and notice, and write every group's values into the
 * listing.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import portal.publishers.NoOpCallback;
import portal.publishers.Observable;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.TableRegistry;
import wmt.common.gui.views.ManagedPanel;

public final class ProductTablePanel implements ComponentProvider {
    /**
     * The ProductTablePanel constructor accepts an array of
     * PerfSourceGroup.
     */
    public ProductTablePanel(PerfSourceGroup[] items,
                             ContentSwitcher contentSwitcher,
                             ConfigManager listing,
                             boolean withScroll, List groups) {
        this.groups = groups;
        this.listing = listing;
        this.table.setBorder(BorderFactory.createEtchedBorder());
        this.table.getTableHeader().setReorderingAllowed(false);
        this.items = items;
        // The warning and notice labels use GridConstraints with second arguments 1 and 2, while 0
        // is left for the scroll pane, which is added only when withScroll is true.
        this.container.add(this.discontinuityLabel,
                           (new GridConstraints(0, 1, (byte) 0)).build());
        this.container.add(this.summaryLabel,
                           (new GridConstraints(0, 2, (byte) 0)).fillHorizontal().anchorNorth().build());
        this.discontinuityLabel.setName("discontinuityWarning");
        this.discontinuityLabel.setVisible(false);
        this.table.setName(LocalizedText.performance.join(new String[0]));
        // The model is built with a reference to this panel and is set on the table before either
        // renderer, since both renderers are handed the same model.
        this.tableModel = new ItemTableModel(this);
        this.table.setModel(this.tableModel);
        this.table.setBackground(this.container.getBackground());
        // ValueDescriptor.class is found as the component type of an empty ValueDescriptor array
        // and cached in a static field on first use, so later panels reuse the cached Class. Cells
        // of that class are drawn by StatusCellRenderer3.
        this.table.setDefaultRenderer(
                           ProductTablePanel.cellRendererClass == null ?
                           ProductTablePanel.cellRendererClass = (ProductTablePanel.cellRendererClass =
                           (new ValueDescriptor[0]).getClass().getComponentType()) : ProductTablePanel.cellRendererClass,
                           new StatusCellRenderer3(
                           this.tableModel));
        // The same lazy static caching is done for IntHolder, whose cells get a StatusCellRenderer
        // that also holds the contentSwitcher.
        this.table.setDefaultRenderer(
                           ProductTablePanel.buttonCellClass == null ?
                           ProductTablePanel.buttonCellClass = (ProductTablePanel.buttonCellClass =
                           (new IntHolder[0]).getClass().getComponentType()) : ProductTablePanel.buttonCellClass,
                           new StatusCellRenderer(
                           this.tableModel, contentSwitcher));
        // The scroll pane is created even when withScroll is false, because updateVisibility sets
        // its visibility in every case.
        this.scrollPane = new JScrollPane(this.table);

        if (withScroll) {
            this.container.add(this.scrollPane,
                               (new GridConstraints(0, 0, (byte) 0)).fillBoth().build());
        }

        this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // Each button is added and then disabled through the bar's managed panel, and
        // updateButtons is where they get enabled.
        this.primaryButton = this.buttonBar.addButton(
                           Messages.primaryActionLabel.join(new String[0]),
                           new PrimaryButtonListener(this), false);
        this.buttonBar.getPanel().setManagedEnabled(this.primaryButton, false);
        this.secondaryButton = this.buttonBar.addButton(
                           Messages.secondaryActionLabel.join(new String[0]),
                           new SecondaryButtonListener(this), false);
        this.buttonBar.getPanel().setManagedEnabled(this.secondaryButton, false);
        this.tertiaryButton = this.buttonBar.addButton(
                           Messages.tertiaryActionLabel.join(new String[0]),
                           new TertiaryButtonListener(this), false);
        this.buttonBar.getPanel().setManagedEnabled(this.tertiaryButton, false);
        // Every element of groups must be a ManagedResource, or the cast throws
        // ClassCastException. The items of all groups are collected in list order.
        List columns = new ArrayList();

        for (Iterator p = groups.iterator(); p.hasNext();) {
            ManagedResource group =
			                   (ManagedResource)p.next();
            columns.addAll(group.getItems());
        }

        // The array has one slot per group plus one for the listing, which goes last. For example,
        // two groups give length 3, with pub[2] being the listing.
        Observable[] pub = new Observable[this.items.length + 1];
        int i;

        for (i = 0; i < this.items.length; ++i) {
            pub[i] = this.items[i];
        }

        // After the loop, i equals items.length, the last slot.
        pub[i] = this.listing;
        TableUpdater tableUpdater = new TableUpdater(this,
                           this.tableModel);
        this.listUpdater.bindAll(
                           (Observable[])columns.toArray(
                           new Observable[0]), this.primaryButton,
                           new NoOpCallback());

        this.updater.bindAll(pub, this.container, tableUpdater);
        // The spacer is added only after all three buttons.
        this.buttonBar.addSpacer();
    }

    /**
     * Concatenates the sources of every group in array order. An empty group array gives an empty
     * result.
     */
    static SourceItem[] allEntries(PerfSourceGroup[] sources) {
        List list = new ArrayList();

        for (int i = 0; i < sources.length; ++i) {
            list.addAll(Arrays.asList(sources[i].getSources()));
        }

        return (SourceItem[])list.toArray(new SourceItem[0]);
    }

    /**
     * Uses the descriptor's own text, and only when that is null uses the name of its parent
     * label.
     */
    private static String describe(ValueDescriptor pd) {

        if (pd.getText() == null) {
            return pd.getParentLabel().getName();
        } else {
            return pd.getText();
        }
    }

    /**
     * Rebuilds the flattened source array on every call and stops at the first enabled entry. It
     * returns false when there are no groups or no sources.
     */
    final boolean anyEnabled() {
        SourceItem[] allEntries =
			      allEntries(this.items);

        for (int i = 0; i < allEntries.length; ++i) {

            if (allEntries[i].isEnabled()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sizes the first column to fixed widths and the others to fit their headers.
     */
    public final void sizeColumns() {

        // Column 0 always gets preferred width 185 and max 285, so the table must have at least
        // one column.
        if (this.table != null) {
            TableColumnModel tcm = this.table.getColumnModel();
            tcm.getColumn(0).setPreferredWidth(185);
            tcm.getColumn(0).setMaxWidth(285);

            for (int i = 1; i < tcm.getColumnCount(); ++i) {
                TableColumn tableCol = tcm.getColumn(i);
                int width = 0;
                Object value = tableCol.getHeaderValue();

                try {
                    TableCellRenderer renderer;

                    // The width is the header renderer's preferred width plus 6 pixels. A null
                    // renderer, or any Throwable raised while measuring, leaves it at 0.
                    if ((renderer = this.table.getTableHeader().getDefaultRenderer())
                        != null) {
                        Component comp =
			                         renderer.getTableCellRendererComponent(this.table.getTableHeader().getTable(),
			                           value, false, false, 0,
			                           i);
                        width = comp.getPreferredSize().width + 6;
                    }
                } catch (Throwable th) {
                    ;
                }

                // The floors apply after measuring. A 50-pixel header gives 56, so the column gets
                // preferred 70 and max 160. A 200-pixel header gives 206 for both.
                tableCol.setPreferredWidth(Math.max(70, width));
                tableCol.setMaxWidth(Math.max(160, width));
            }
        }
    }

    public final JComponent getComponent() {
        return this.container;
    }

    public final void styleButtons(MnemonicManager h) {
        // The manager comes from the caller, unlike DefaultButtonPanel, which creates its own.
        h.bindButton(this.primaryButton, 83);
        h.bindButton(this.secondaryButton, 80);
        h.bindButton(this.tertiaryButton, 76);
    }

    public final void applyRows(TableRegistry rs) {
        PerfSourceGroup[] src = this.items;
        int len = src.length;

        for (int i = 0; i < len; ++i) {
            PerfSourceGroup item = src[i];
            // The same table is registered once per group, each time under that group's name.
            rs.register(this.table, item.getName());
        }
    }

    public final Component getButtonBarView() {
        return this.buttonBar.getPanel();
    }

    public final JButton getPrimaryButton() {
        return this.primaryButton;
    }

    public final JButton getSecondaryButton() {
        return this.secondaryButton;
    }

    public final JButton getTertiaryButton() {
        return this.tertiaryButton;
    }

    // Enables the buttons from the groups' states and shows them only when a source is enabled.
    static void updateButtons(ProductTablePanel panel) {
        PerfSourceGroup[] src = panel.items;
        int len = src.length;

        for (int i = 0; i < len; ++i) {
            PerfSourceGroup group = src[i];
            // Each pass overwrites the previous group's settings, so after the loop the last group
            // alone decides. Primary is enabled when that group is not running, secondary when it
            // is, and tertiary when it has data.
            panel.buttonBar.getPanel().setManagedEnabled(panel.primaryButton, !group.isRunning());
            panel.buttonBar.getPanel().setManagedEnabled(panel.secondaryButton, group.isRunning());
            panel.buttonBar.getPanel().setManagedEnabled(panel.tertiaryButton, group.hasData());
        }

        // anyEnabled is computed again for each button, and all three always end up with the same
        // visibility.
        panel.primaryButton.setVisible(panel.anyEnabled());
        panel.secondaryButton.setVisible(panel.anyEnabled());
        panel.tertiaryButton.setVisible(panel.anyEnabled());
    }

    // Resizes the table when its row count changes and toggles the table and summary label.
    static void updateVisibility(ProductTablePanel panel) {
        int rowCount;

        // lastRowCount starts at Integer.MIN_VALUE, so the first call always takes this branch.
        // After that, the viewport is resized, the model refreshed and the container revalidated
        // only when the row count changes.
        if ((rowCount = panel.table.getRowCount()) != panel.lastRowCount) {
            panel.lastRowCount = rowCount;
            panel.table.setPreferredScrollableViewportSize(panel.table.getPreferredSize());
            panel.tableModel.refresh();
            panel.container.revalidate();
        }

        // This reads items[0], so the panel needs at least one group. Example: with 4 rows, the
        // first group restricted and no source enabled, the scroll pane is hidden.
        panel.scrollPane.setVisible(panel.lastRowCount != 0
                           && (!panel.items[0].isRestricted() || panel.anyEnabled()));
        // This must run after the scroll pane's visibility is set, because it reads the new value.
        // In the example above the notice shows, and it also shows whenever no source is enabled.
        panel.summaryLabel.setVisible(panel.items[0].isRestricted() && !panel.scrollPane.isVisible()
                           || !panel.anyEnabled());
    }

    static void publishSources(ProductTablePanel panel) {
        PerfSourceGroup[] src = panel.items;
        int len = src.length;

        for (int i = 0; i < len; ++i) {
            PerfSourceGroup group = src[i];
            // Adds one section per group, then one item per value with its described name, value
            // and units, all in array order.
            panel.listing.addSection(group.getName());
            ValueDescriptor[] values = group.getValues();

            for (int j = 0; j < values.length; ++j) {
                ValueDescriptor value = values[j];
                panel.listing.addItem(describe(value), value.getValue(), value.getUnits());
            }
        }
    }

    static String describeValue(ProductTablePanel panel, ValueDescriptor value) {
        return describe(value);
    }

    static String callDescribeValue(ProductTablePanel panel, ValueDescriptor value) {
        return describeValue(panel, value);
    }

    static Color callShadeRow(Color color, int row) {
        return shadeRow(color, row);
    }

    /** Colour arithmetic for the row shading. */
    static final class ColorUtils {
        private ColorUtils() {
        }

        /** The colour with each channel multiplied by the factor, e.g. 0.9 gives a darker shade. */
        static Color scale(Color color, double factor) {
            return new Color(channel(color.getRed(), factor), channel(color.getGreen(), factor),
                               channel(color.getBlue(), factor), color.getAlpha());
        }

        private static int channel(int value, double factor) {
            // Rounds, then clamps to 0..255. For example, 200 * 0.9 gives 180, and 200 * 1.5 = 300
            // is capped at 255; scale keeps alpha as it is.
            return Math.max(0, Math.min(255, (int) Math.round(value * factor)));
        }
    }

    // Alternates the shade for each block of three rows.
    static Color shadeRow(Color color, int row) {
        // Rows 0-2 keep the colour, rows 3-5 are scaled by 0.9, and rows 6-8 keep it again. For
        // row 4, 4 / 3 = 1 is odd, so a channel of 200 becomes 180.
        return ColorUtils.scale(color, row / 3 % 2 == 0 ? 1.0 : 0.9);
    }

    final ManagedPanel container =
		        new ManagedPanel(new FormLayout());
    final PerfSourceGroup[] items;
    private final ShowingBinder updater =
		        new ShowingBinder();
    private final ShowingBinder listUpdater =
		        new ShowingBinder();
    List groups;
    /**
     * Field initializers run before the constructor body, so the table, labels, binders and button
     * bar already exist when the constructor configures them. The table receives this panel before
     * items and tableModel are assigned.
     */
    final JTable table =
		        new ModelAwareTable(this);
    final ButtonPanel buttonBar =
		        new ButtonPanel(true);
    final JLabel discontinuityLabel =
		        new JLabel(LocalizedText.dataCollectionInterrupted.join(new String[0]),
		                   Icons.warning.getIcon(), SwingConstants.LEFT);
    final JLabel summaryLabel =
		        new JLabel(LocalizedText.noPerformanceData.join(new String[0]),
		                   Icons.notice.getIcon(), SwingConstants.LEFT);
    final JButton primaryButton;
    final JButton secondaryButton;
    final JButton tertiaryButton;
    /**
     * Any real row count is at least 0, so this starting value never matches one.
     */
    int lastRowCount = Integer.MIN_VALUE;
    JScrollPane scrollPane;
    ItemTableModel tableModel;
    final ConfigManager listing;
    /**
     * Static caches of the two renderer column classes, filled by the first constructor call.
     */
    private static Class buttonCellClass;
    private static Class cellRendererClass;

}
