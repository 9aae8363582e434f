/*
 * Builds a port settings view around an editable table. The table has columns for the key, name,
 * VLAN mode, VLAN id, a choice among eight Priority items, and VLAN membership. Below it, a detail
 * area shows the incoming and outgoing sides of the selected row's VLAN mode. The table's
 * selection and a filtered protocol publisher each reach the panel through a ShowingBinder on the
 * content panel, and refreshDetails fills the detail area from the first selected row. Callbacks
 * such as ModeChoiceListener, RowSelectionHandler, CacheInvalidator and FilteredUpdateHandler are
 * given this panel itself.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.config.ethernet.ce.SynchSettings;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.components.VlanMode;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.views.WrappedTextPanel;
import syviza.definition.MibDefinitions;

public final class SettingsPanel implements PanelProvider {

    /**
     * Owns the columns, the row selection and the table; refreshDetails reads its selection.
     */
    final Callback editor;
    private final JPanel contentPanel;
    /**
     * A notice at the top of the content panel, set up bold and top-aligned with the info icon and
     * a 6-pixel border, and created hidden.
     */
    JLabel iconLabel;
    private final JLabel listLabel;
    final JPanel listPanel;
    final ManagedPanel detailPanel;
    final JLabel leftIconLabel;
    final JLabel rightIconLabel;
    final WrappedTextPanel rightValueView;
    final WrappedTextPanel leftValueView;
    final JLabel descriptionLabel;
    private final ShowingBinder selectionBinding;
    private final ShowingBinder updateBinding;
    /**
     * Eight choices with values 0 to 7; only value 0 is given a text of its own.
     */
    private static final Priority[] menuItems;

    static {
        menuItems = (new Priority[] {
            new Priority(0, LocalizedText.ohm120.format(new String[0])), new Priority(1), new Priority(2), new Priority(3), new Priority(4), new Priority(5), new Priority(6), new Priority(7)
        });
    }

    public SettingsPanel(final Scope scope) {
        editor = new Callback(CacheOptions.createDefault());
        contentPanel = PanelFactory.createBorderPanel();
        iconLabel = new JLabel(LocalizedText.moduleNoVlanTagging.format(new String[0]));
        listLabel = new JLabel(Messages.softwareUpper.format(new String[0]));
        leftIconLabel = new JLabel();
        rightIconLabel = new JLabel();
        rightValueView = new WrappedTextPanel();
        leftValueView = new WrappedTextPanel();
        descriptionLabel = new JLabel();
        listPanel = new JPanel();
        detailPanel = new ManagedPanel(new FormLayout());
        selectionBinding = new ShowingBinder();
        updateBinding = new ShowingBinder();
        // Kept in a local because the row predicate set later in the constructor takes this same
        // column object.
        final TableEditorPanel keyColumn = new TableEditorPanel(ConfigPublisherModel.ifIndexFlag);
        editor.addColumn(keyColumn, 20);
        editor.addColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), ConfigPublisherModel.ifNameFlag, false));
        final ValueSource2 valuesource2 = VlanChooser.createPublisher(scope);
        // The mode column lists the values of the VLAN chooser publisher and reports picks to
        // ModeChoiceListener. refresh is called on it before the column is added.
        final ChoiceCellEditor choicecelleditor = ChoiceCellEditor.create(LocalizedText.vlanMode.format(new String[0]), ConfigPublisherModel.vlanPortModeFlag, valuesource2, new ModeChoiceListener(this));
        editor.addColumn(choicecelleditor.refresh(), 155);
        // VLAN ids are limited to the range 0 through 0xfff, that is, 0 to 4095.
        editor.addColumn(new DecimalColumnEditor(LocalizedText.vlanId.format(new String[0]), ConfigPublisherModel.enabledFlag, 0x0, 0xfff), 20);
        editor.addColumn(ChoiceCellEditor.create(LocalizedText.radioColon.format(new String[0]), ConfigPublisherModel.speedFlag, SettingsPanel.menuItems).refresh(), 20);
        // The predicate is given the key column, which was the first column added.
        editor.setRowPredicate(new EqualityPredicate2(this, keyColumn));
        // Membership values are formatted with the formatter for MibDefinitions.vlanMembers and
        // converted with a StringConverter. The column gets its own cell editor before it is
        // added.
        final EditableTableCell editabletablecell = new EditableTableCell(LocalizedText.vlanMembership.format(new String[0]), ConfigPublisherModel.membershipFlag, true, EditableTableCell.formatterFor(MibDefinitions.vlanMembers), new StringConverter(), new SynchSettings(), SynchSettings.FORMAT);
        editabletablecell.setCellEditor(CellEditors.create());
        editor.addColumn(editabletablecell, 20);
        editor.setApplicabilityFilter(new ApplicabilityFilter4(this));
        editor.addSelectionListener(new RowSelectionHandler(this));
        listLabel.setLabelFor(editor.getTable());
        // The label moves focus to the table because of
        // setLabelFor above.
        listLabel.setDisplayedMnemonic(java.awt.event.KeyEvent.VK_V);
        iconLabel.setIcon(Icons.infoIcon.createIcon(this, false));
        iconLabel.setFont(PortalLookAndFeel.getBoldFont());
        iconLabel.setVerticalAlignment(SwingConstants.TOP);
        iconLabel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        iconLabel.setVisible(false);
        listPanel.setLayout(new FormLayout());
        // The constraints follow the argument order of GridBagConstraints: column, row, width,
        // height, x and y weight, anchor, fill, insets, then padding. The label sits at column 0,
        // row 0.
        listPanel.add(listLabel, new GridLayoutConstraints(0x0, 0x0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 6), 0, 0));
        // The table takes row 1 and stretches sideways only.
        listPanel.add(editor.getComponent(), new GridLayoutConstraints(0x0, 0x1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 0, 0));
        // refreshDetails fills the left box's icon and text from the mode's incoming side, and the
        // right box's from its outgoing side.
        final ManagedPanel managedpanel = createLabeledPanel(leftIconLabel, leftValueView, Messages.leftBoxTitle.format(new String[0]));
        final ManagedPanel managedpanel1 = createLabeledPanel(rightIconLabel, rightValueView, LocalizedText.outgoingFramesColon.format(new String[0]));
        // The description spans both box columns, above the boxes.
        detailPanel.add(descriptionLabel, new GridLayoutConstraints(0x0, 0x0, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 0x0), 0, 0));
        detailPanel.add(managedpanel, new GridLayoutConstraints(0x0, 0x1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0x0, 6, 12, 0x0), 0, 0));
        // A left inset of 24 pixels separates the right box from the left one.
        detailPanel.add(managedpanel1, new GridLayoutConstraints(0x1, 0x1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0x0, 24, 12, 6), 0, 0));
        listPanel.add(detailPanel, new GridLayoutConstraints(0x0, 0x2, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 0x0, 0x0, 0x0), 0, 0));
        // The spacer at row 10 has both weights set to 1, so it takes the leftover height and
        // keeps the rows above it at the top.
        listPanel.add(new SpacerPanel(), new GridLayoutConstraints(0x0, 0xa, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0x0, 0x0, 0x0, 0x0), 0, 0));
        contentPanel.setLayout(new FormLayout());
        contentPanel.add(iconLabel, new GridLayoutConstraints(0x0, 0x0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0x0, 0x0, 6, 0x0), 0, 0));
        contentPanel.add(listPanel, new GridLayoutConstraints(0x0, 0x1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0x0, 0x0, 6, 0x0), 0, 0));
        // Selection changes go to CacheInvalidator through a binder tied to the content panel.
        selectionBinding.bind(editor.getSelection(), contentPanel, new CacheInvalidator(this));
        final Table table = ConfigPublisherModel.create(scope);
        // Row equality comes from the table's row-count publishers and is set before the table
        // itself.
        editor.setRowEquality(RowCountPublishers.forTable(table));
        editor.setTable(table);
        final ValueSource2 valuesource2_1 = ProtocolPublishers.filteredPublisher(scope);
        // The same filtered publisher is passed both to the binder and to its handler.
        updateBinding.bind(valuesource2_1, contentPanel, new FilteredUpdateHandler(this, valuesource2_1));
    }

    public final JPanel getPanel() {
        return contentPanel;
    }

    /**
     * Makes a titled box with 6 pixels of padding. The icon at column 0 keeps its own size, and
     * the text view beside it takes the extra width, indented 12 pixels from the top and left. The
     * view's preferred size of 50 by 10 is set before it is placed.
     */
    private static ManagedPanel createLabeledPanel(final JLabel jlabel, final WrappedTextPanel wrappedtextpanel, final String s) {
        wrappedtextpanel.setPreferredSize(new Dimension(50, 10));
        final ManagedPanel managedpanel;
        (managedpanel = new ManagedPanel(new FormLayout())).setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(s), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        managedpanel.add(jlabel, new GridLayoutConstraints(0x0, 0x0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0x0, 0x0, 0x0, 0x0), 0, 0));
        managedpanel.add(wrappedtextpanel, new GridLayoutConstraints(0x1, 0x0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 0x0, 0x0), 0, 0));
        return managedpanel;
    }

    // Shows the details panel for the first selected row when that row supports it
    static void refreshDetails(final SettingsPanel panel) {
        final ValueSource2 selection;
        // The && chain stops early, so get(0) is never called on an empty list. Visibility needs a
        // value, at least one row, and a first row whose key column holds a configurable Slot; any
        // other selected rows are ignored.
        final boolean visible = (selection = panel.editor.getSelection()).hasValue() && ((List) selection.getValue()).size() > 0
            && ((Slot) ((RowMap) ((List) selection.getValue()).get(0)).get(ConfigPublisherModel.ifIndexFlag)).isConfigurable();
        panel.detailPanel.setVisible(visible);
        // When the area is hidden, the labels keep whatever they last showed.
        if (visible) {
            final RowMap row;
            // The first row's mode column must hold a VlanMode, or a ClassCastException is thrown.
            final VlanMode mode = (VlanMode) (row = (RowMap) ((List) selection.getValue()).get(0))
                .get(ConfigPublisherModel.vlanPortModeFlag);
            panel.leftIconLabel.setIcon(mode.getIncoming().getIcon());
            panel.leftValueView.setContent(mode.getIncoming().getLabel());
            panel.rightIconLabel.setIcon(mode.getOutgoing().getIcon());
            panel.rightValueView.setContent(mode.getOutgoing().getDescription());
            // The text is the localized prefix, then the mode's toString, then "' Description:".
            panel.descriptionLabel.setText(new StringBuffer().append(LocalizedText.descriptionPrefix.format(new String[0])).append(mode).append("' Description:")
                .toString());
        }
    }
}
