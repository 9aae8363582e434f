/*
 * Shows a device's static route table with insert, remove, cut, copy and paste buttons, and a
 * default-gateway section made of a checkbox, an interface combo and a next-hop field with a
 * validity icon. restoreState pulls the route model and the gateway presenter out of a StateHolder
 * using the two FetchRequest keys that getKeys declares, and it has to run before any model event
 * arrives, because onModelEvent reads routingModel straight away. Every interactive control
 * belongs to one ValidityGroup, which is disabled at construction, enabled as a whole from the
 * route model's validity, and then fine-tuned per control. Events from the route model rebind the
 * table and set button states, then call refreshGateway, which rebuilds the gateway controls from
 * the presenter. applyNextHop writes a next hop back to the presenter only after validateNextHop
 * accepts it.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.AutoSizeTable;
import unnamed.ColorRuleRenderer;
import unnamed.ColumnConfigurer;
import unnamed.ContextValidator;
import unnamed.DelegatingScrollPane;
import unnamed.ExpandableView;
import unnamed.FetchRequest;
import unnamed.FilteredTextField;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.IconTableCellRenderer2;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ModelId;
import unnamed.ProtectionMode2;
import unnamed.PublisherSource;
import unnamed.RouteData;
import unnamed.SortableRecord;
import unnamed.SpacerPanel;
import unnamed.StateHolder;
import unnamed.ValidityGroup;
import unnamed.ValueMatcher;

import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.gui.utilities.Icons;

/**
 *  A static routing panel
 */
public final class StaticRoutingPanel extends BaseView
{
    /**
     * Null until restoreState assigns it from the componentKey entry.
     */
    wmt.common.components.ControlActions routingModel = null;

    /**
     * Null until restoreState assigns it from the presenterKey entry; refreshGateway and
     * validateNextHop read it without a null check.
     */
    ExpandableView gatewayPresenter = null;

    private final ColumnConfigurer tableBinder = new ColumnConfigurer();

    /**
     * Holds every control below, so setEnabled(false) in the constructor disables them all until a
     * valid model arrives, while setEnabledFor adjusts a single control.
     */
    private final ValidityGroup enabler = new ValidityGroup();

    private final DelegatingScrollPane tableScroll = new DelegatingScrollPane();

    private final AutoSizeTable routeTable = new AutoSizeTable();

    private final JPanel buttonPanel = new JPanel();

    final JButton insertButton = new JButton();

    final JButton removeButton = new JButton();

    final JButton cutButton = new JButton();

    final JButton copyButton = new JButton();

    final JButton pasteButton = new JButton();

    private final JPanel filler = new JPanel();

    final JCheckBox defaultGatewayCheckBox = new JCheckBox(Messages.defaultGateway.format(new String[0]));

    final JComboBox gatewayInterfaceCombo = new JComboBox();

    final FilteredTextField nextHopField = new FilteredTextField();

    private final JLabel nextHopStatusLabel = new JLabel();


    /**
     * A fixed row limit of 100 that updateInsertButton compares with the table's row count.
     */
    private ValueSource2 rowLimit = new ConstantValue(
        new IntHolder(100.0), (byte) 0);

    /**
     * One listener instance serves all five edit buttons; handleAction tells them apart by event
     * source.
     */
    private final ActionListener actionListener = new DelegatingActionListener(this);

    private final JLabel titleLabel = new JLabel();

    /**
     * Key for the route table model, stored in routingModel.
     */
    private static final FetchRequest componentKey = new FetchRequest(
        ModelId.ipRoutingViewModel, ProtectionMode2.MODE_ONE);

    /**
     * Key for the default-gateway presenter, stored in gatewayPresenter.
     */
    private static final FetchRequest presenterKey = new FetchRequest(
        ModelId.ipRoutingModel, ProtectionMode2.MODE_ONE);

    /**
     * Returns the two keys that restoreState expects to find in its StateHolder.
     */
    protected final FetchRequest[] getKeys()
    {
        return keys;
    }

    private static final FetchRequest[] keys = new FetchRequest[]
    {
        componentKey,
        presenterKey,
    };


    /**
     * Renders columns 0, 1 and 3, colouring them through the SelectionFilter rule set in the
     * constructor.
     */
    private ColorRuleRenderer columnAdapter;

    /**
     * Renders column 4, turning Boolean TRUE or FALSE into a valid or invalid icon with a tooltip.
     */
    private IconTableCellRenderer2 selectionHandler;

    private final JPanel gatewayPanel = new JPanel(new FormLayout());

    private final JLabel gatewayLabel = new JLabel(Messages.gatewayInterface.format(new String[0]));

    private final JLabel nextHopLabel = new JLabel(LocalizedText.nextHopColon.format(new String[0]));


    /**
     *  Creates the panel and lays out its components.
     *
     *@param  source  The source
     */
    public StaticRoutingPanel(PublisherSource source)
    {
        // Built with ValueMatcher.NONE and given its colouring rule straight away, so the rule is
        // in place before onModelEvent installs the renderer.
        columnAdapter = new ColorRuleRenderer(ValueMatcher.NONE);
        columnAdapter.setColorRule(new SelectionFilter(this));
        selectionHandler = new IconTableCellRenderer2();
        selectionHandler.addIcon(
            Boolean.TRUE,
            Icons.VALID.getIcon(this, false),
            LocalizedText.routeIsValid.format(new String[0]));
        selectionHandler.addIcon(
            Boolean.FALSE,
            Icons.INVALID.getIcon(this, false),
            LocalizedText.routeNotValidNotWritten.format(new String[0]));
        enabler.addComponent(routeTable);
        enabler.addComponent(tableScroll);
        enabler.addComponent(insertButton);
        enabler.addComponent(removeButton);
        enabler.addComponent(cutButton);
        enabler.addComponent(copyButton);
        enabler.addComponent(pasteButton);
        enabler.addComponent(defaultGatewayCheckBox);
        enabler.addComponent(gatewayLabel);
        enabler.addComponent(nextHopLabel);
        enabler.addComponent(gatewayInterfaceCombo);
        enabler.addComponent(nextHopField);
        enabler.addComponent(nextHopStatusLabel);
        // Everything starts disabled; the first onModelEvent enables it according to
        // routingModel.isModelValid().
        enabler.setEnabled(false);
        titleLabel.setText(LocalizedText.staticRoutesForTerminalColon.format(new String[0]));
        titleLabel.setDisplayedMnemonic('s');
        titleLabel.setLabelFor(routeTable);
        tableScroll.setPreferredSize(new Dimension(60, 60));
        tableScroll.getViewport().add(routeTable);
        routeTable.setName("StaticRoutingTable");
        // Column reordering is off, so the user cannot move the columns that onModelEvent
        // addresses by index.
        routeTable.getTableHeader().setReorderingAllowed(false);
        insertButton.setText(Messages.insert.format(new String[0]));
        insertButton.setMnemonic('n');
        insertButton.setToolTipText(Messages.insertTooltip.format(new String[0]));
        insertButton.addActionListener(actionListener);
        // Non-focusable buttons leave keyboard focus on the table when they are clicked, so the
        // current selection stays the focus of editing.
        insertButton.setFocusable(false);
        insertButton.setName("InsertButton");
        new ShowingBinder().bind(rowLimit, insertButton, new UpdateHandler( this));
        removeButton.setText(Messages.remove.format(new String[0]));
        removeButton.setMnemonic('r');
        removeButton.setToolTipText(LocalizedText.removeSelectedRoute.format(new String[0]));
        removeButton.addActionListener(actionListener);
        removeButton.setFocusable(false);
        removeButton.setName("RemoveButton");
        cutButton.setText(Messages.cut.format(new String[0]));
        cutButton.setMnemonic('u');
        cutButton.setToolTipText(Messages.cutTooltip.format(new String[0]));
        cutButton.addActionListener(actionListener);
        cutButton.setFocusable(false);
        cutButton.setName("CutButton");
        copyButton.setText(Messages.copy.format(new String[0]));
        copyButton.setMnemonic('y');
        copyButton.setToolTipText(Messages.copyTooltip.format(new String[0]));
        copyButton.addActionListener(actionListener);
        copyButton.setFocusable(false);
        copyButton.setName("CopyButton");
        pasteButton.setText(LocalizedText.paste.format(new String[0]));
        pasteButton.setMnemonic('p');
        pasteButton.setToolTipText(LocalizedText.pastePreviousRoute.format(new String[0]));
        pasteButton.addActionListener(actionListener);
        pasteButton.setFocusable(false);
        pasteButton.setName("PasteButton");
        buttonPanel.setLayout(new FormLayout());
        buttonPanel.add(insertButton, new GridLayoutConstraints(0, 0, 1, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(removeButton, new GridLayoutConstraints(1, 0, 1, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 12), 0, 0));
        buttonPanel.add(cutButton, new GridLayoutConstraints(2, 0, 1, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(copyButton, new GridLayoutConstraints(3, 0, 1, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(pasteButton, new GridLayoutConstraints(4, 0, 1, 1, 0.0,
            0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 6), 0, 0));
        // The filler takes all of the extra width (weight 1.0), which keeps the five buttons
        // packed to the left.
        buttonPanel.add(filler, new GridLayoutConstraints(5, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        defaultGatewayCheckBox.setMnemonic('g');
        defaultGatewayCheckBox.setName("DefaultGatewayCheckBox");
        defaultGatewayCheckBox.setToolTipText(Messages.defaultGatewayTooltip.format(new String[0]));
        // Toggling the checkbox is handled by a CheckboxToggleListener bound to this panel.
        defaultGatewayCheckBox.addActionListener(new CheckboxToggleListener( this));
        gatewayLabel.setLabelFor(gatewayInterfaceCombo);
        gatewayLabel.setDisplayedMnemonic('t');
        gatewayInterfaceCombo.setName("DefaultGatewayInterface");
        gatewayInterfaceCombo.setModel(new DefaultComboBoxModel());
        gatewayInterfaceCombo.addActionListener(new ModeSelectionHandler( this));
        nextHopLabel.setLabelFor(nextHopField);
        nextHopLabel.setDisplayedMnemonic('x');
        nextHopField.setName("DefaultGatewayNextHop");
        nextHopField.setColumns(9);
        nextHopField.lockEditing(true);
        nextHopField.enableFiltering(true);
        // The caret policy lets edits to the next-hop field call back into this panel.
        nextHopField.setCaretPolicy(new RefreshTrigger( this));
        // The icon starts as valid; validateNextHop replaces it on each refresh.
        nextHopStatusLabel.setIcon(Icons.VALID.getIcon(this, false));
        gatewayPanel.add(defaultGatewayCheckBox, new GridLayoutConstraints(0, 0, 2,
            1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 12, 0), 0, 0));
        gatewayPanel.add(gatewayLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 5, 0, 6), 0, 0));
        gatewayPanel.add(gatewayInterfaceCombo,
            new GridLayoutConstraints(1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 12), 0, 0));
        gatewayPanel.add(nextHopLabel, new GridLayoutConstraints(2, 1, 1, 1, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 6), 0, 0));
        gatewayPanel.add(nextHopField, new GridLayoutConstraints(3, 1, 1, 1, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 12), 0, 0));
        gatewayPanel.add(nextHopStatusLabel, new GridLayoutConstraints(4, 1, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        gatewayPanel.add(new SpacerPanel(), new GridLayoutConstraints(10, 10, 1, 1,
            1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        gatewayPanel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(Messages.routingTableTitle.format(new String[0])),
                BorderFactory.createEmptyBorder(0, 6, 6, 6)));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        setLayout(new FormLayout());
        add(titleLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 6, 0), 0, 0));
        add(tableScroll, new GridLayoutConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 12, 0), 0, 0));
        add(buttonPanel, new GridLayoutConstraints(0, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        add(gatewayPanel, new GridLayoutConstraints(0, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(12, 0, 0, 0), 0, 0));
    }

    /**
     * Reads both objects, calls ContextValidator.requireNonNull on them, and only then assigns the
     * fields and calls completeRestore.
     */
    @Override
    public final void restoreState(final StateHolder h)
    {
        final wmt.common.components.ControlActions t_routingModel =
            (wmt.common.components.ControlActions) h.get(componentKey);
        final ExpandableView t_gatewayPresenter =
            (ExpandableView) h.get(presenterKey);
        ContextValidator.requireNonNull(
            t_routingModel,
            t_gatewayPresenter);
        routingModel = t_routingModel;
        gatewayPresenter = t_gatewayPresenter;
        completeRestore(h);
    }


    /**
     *  Refreshes the panel and its enabled components.
     */
    @Override
    public final void refresh()
    {
        // Runs the base refresh, then has the ValidityGroup reapply its stored enabled states to
        // its controls.
        super.refresh();
        enabler.refreshAll();
    }


    /**
     *  Called when the model changes state.
     *
     *@param  model  The changed model.
     *@param  type Update type.
     */
    @Override
    public final void onModelEvent(final ModelChangeNotifier model, final ModelEvent type)
    {
        // The whole group follows the route model's validity whichever model raised the event;
        // routingModel must already be set or this line fails.
        boolean valid = routingModel.isModelValid();
        enabler.setEnabled(valid);
        // Only route-model events rebuild the table; presenter events change nothing beyond the
        // group state above.
        if (model == routingModel)
        {
            if (routingModel.isModelValid())
            {
                // The table and selection models are swapped only when the model object changes,
                // so the user's selection survives ordinary update events.
                if (routeTable.getModel() != routingModel.getTableModel())
                {
                    routeTable.setModel(routingModel.getTableModel());
                    routeTable.setSelectionModel(routingModel.getSelectionModel());
                }
                tableBinder.configureColumns(routingModel, routeTable);
                routeTable.setColumnRenderer(0, columnAdapter);
                routeTable.setColumnRenderer(1, columnAdapter);
                routeTable.setColumnRenderer(3, columnAdapter);
                routeTable.setColumnRenderer(4, selectionHandler);
                routeTable.fitRowHeight(4, true);
                routeTable.fitColumn(2, 370, 5, true);
                int rowCount = routeTable.getRowCount();
                int selectedRow = routeTable.getSelectedRow();
                // Moves the selection back to row 0 when rows exist but nothing valid is selected.
                // With 3 rows and selectedRow 3 (left over from a deletion), 3 + 1 > 3 selects row
                // 0; selectedRow -1 selects row 0 as well; with 0 rows nothing is selected.
                if ( (rowCount > 0 && (selectedRow + 1) > rowCount)
                    || (rowCount > 0 && selectedRow < 0))
                    routeTable.setRowSelectionInterval(0, 0);
                updateInsertButton();
                // Remove, cut and copy need a selected row; paste depends only on
                // routingModel.isActive().
                enabler.setEnabledFor(
                    removeButton,
                    !routingModel.getSelectionModel().isSelectionEmpty());
                enabler.setEnabledFor(
                    cutButton,
                    !routingModel.getSelectionModel().isSelectionEmpty());
                enabler.setEnabledFor(
                    copyButton,
                    !routingModel.getSelectionModel().isSelectionEmpty());
                enabler.setEnabledFor(
                    pasteButton,
                    routingModel.isActive());
                // The gateway section is rebuilt on every valid route-model event.
                refreshGateway();
            }
        }
    }


    /**
     *  Resets the edit fields to startup values.
     */
    @Override
    protected final void resetFields()
    {
        super.resetFields();
        nextHopField.setText("");
        refreshGateway();
    }


    /**
     * Insert is enabled only when the limit has a value, a model is present and rows are below the
     * limit: 99 rows against 100 enables it, and 100 rows disables it.
     */
    final void updateInsertButton()
    {
        enabler.setEnabledFor(
            insertButton,
            rowLimit.hasValue() && routingModel != null &&
            ((IntHolder)rowLimit.getValue()).intValue() >
                routingModel.getTableModel().getRowCount());
    }


    /**
     *  Sets the enabledState.
     *
     *@param  value  The new enabledState value
     */
    @Override
    protected final void setEnabledState(final boolean value)
    {
        // Besides the base behaviour, this shows or hides the grouped controls rather than
        // enabling them.
        super.setEnabledState(value);
        enabler.setVisible(value);
    }


    /**
     * Rebuilds the gateway controls from the presenter: it replaces the combo model with the
     * presenter's items, selects the default route's interface, and fills the next hop for an IPv4
     * route. It then validates the next hop, derives the IPv4 flag from the current combo
     * selection, adjusts the text, and finally sets the checkbox and enabled states.
     */
    private void refreshGateway()
    {
        RouteData defaultRoute = gatewayPresenter.getDetails();

        {
            // A new combo model is built on each call, so the selection has to be set again
            // afterwards, which the following block does.
            DefaultComboBoxModel model = new DefaultComboBoxModel(
                gatewayPresenter.getItems());
            gatewayInterfaceCombo.setModel(model);
        }

        // Items are compared by identity, and the selection is changed only when it differs from
        // the default route's interface.
        if (defaultRoute != null
            && gatewayInterfaceCombo.getSelectedItem() !=
                defaultRoute.getInterface())
        {
            gatewayInterfaceCombo.getModel().setSelectedItem(
                defaultRoute.getInterface());
        }
        if (defaultRoute != null &&
            defaultRoute.getInterface().getPayload().isIpv4())
        {
            // This enables the field only for now; setGatewayControls at the end of this method
            // decides its final state.
            enabler.setEnabledFor(
                nextHopField, true);
            nextHopField.setText(defaultRoute.getNextHop().toString());
        }
        // Updates the colour, icon and tooltip for the current text; applyNextHop uses the same
        // check before it writes anything.
        validateNextHop();
        // An empty item list leaves no selected item; that case is treated as not IPv4.
        Object selectedInterface = gatewayInterfaceCombo.getSelectedItem();
        // Items in the combo must be SortableRecords, because the selection is cast to one here.
        boolean ipv4 = selectedInterface != null &&
            ((SortableRecord)selectedInterface).getPayload().isIpv4();
        updateNextHopText(ipv4);
        // The presenter's expanded flag decides whether the checkbox is ticked and the gateway
        // controls are enabled.
        setGatewayControls(gatewayPresenter.isExpanded(), ipv4);
    }


    /**
     *  Fills in a default next hop or clears it, depending on the interface.
     *
     *@param  ipv4  whether the selected interface takes a next hop
     */
    private void updateNextHopText(final boolean ipv4)
    {
        if (gatewayPresenter.isExpanded() && ipv4 &&
            nextHopField.getText().equals(""))
        {
            nextHopField.setText("0.0.0.0");
        }
        else
        if (!ipv4)
        {
            nextHopField.setText("");
        }
    }


    /**
     * Valid only when an interface is selected and the presenter's hasLabel accepts the field text
     * for it; with no selection the result is false and the field turns red.
     */
    final boolean validateNextHop()
    {
        boolean ok = gatewayInterfaceCombo.getSelectedItem() != null && gatewayPresenter.hasLabel(
            (SortableRecord)gatewayInterfaceCombo.getSelectedItem(),
            nextHopField.getText());
        nextHopField.setForeground(ok ? Color.BLACK : Color.RED);
        nextHopStatusLabel.setIcon(ok ? Icons.VALID.getIcon(this, false) : Icons.INVALID.getIcon(this, false));
        nextHopStatusLabel.setToolTipText(ok ? Messages.validNextHop.format(new String[0]) :
            LocalizedText.nextHopInvalidWarning.format(new String[0]));
        return ok;
    }


    /**
     * The checkbox mirrors hasDefaultRoute, and the next-hop label and field also need IPv4. For
     * example, with hasDefaultRoute true and a non-IPv4 interface, the combo and status label are
     * enabled but the next-hop field is not.
     */
    private void setGatewayControls(
        final boolean hasDefaultRoute, final boolean ipv4)
    {
        defaultGatewayCheckBox.setSelected(hasDefaultRoute);
        enabler.setEnabledFor(gatewayLabel, hasDefaultRoute);
        enabler.setEnabledFor(gatewayInterfaceCombo, hasDefaultRoute);
        enabler.setEnabledFor(nextHopLabel, hasDefaultRoute && ipv4);
        enabler.setEnabledFor(nextHopField, hasDefaultRoute && ipv4);
        enabler.setEnabledFor(nextHopStatusLabel, hasDefaultRoute);
    }


    /**
     *  Handles the insert, remove, cut, copy and paste buttons.
     *
     *@param  event  the button event
     */
    void handleAction(final ActionEvent event)
    {
        // Does nothing unless canEdit() allows it. Otherwise it refreshes first, then makes
        // exactly one model call chosen by the event source: insert calls start, remove calls
        // stop, cut calls reset, copy calls clear, and paste calls refresh.
        if (canEdit())
        {
            // Checked only when assertions are enabled; the button states set in onModelEvent
            // assume the model is valid.
            assert routingModel.isModelValid();
            refresh();
            if (event.getSource() == insertButton)
            {
                routingModel.start();
                return;
            }
            if (event.getSource() == removeButton)
            {
                routingModel.stop();
                return;
            }
            if (event.getSource() == cutButton)
            {
                routingModel.reset();
                return;
            }
            if (event.getSource() == copyButton)
            {
                routingModel.clear();
                return;
            }
            if (event.getSource() == pasteButton)
            {
                routingModel.refresh();
            }
        }
    }


    /**
     *  Stores the default gateway when the next hop is valid.
     */
    void applyNextHop()
    {
        // Invalid text leaves the presenter unchanged, and the field keeps the red colour and
        // invalid icon that validateNextHop set.
        if (validateNextHop())
        {
            gatewayPresenter.setLabel(
                (SortableRecord)gatewayInterfaceCombo.getSelectedItem(),
                nextHopField.getText());
        }
    }
}
