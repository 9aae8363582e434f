/*
 * Builds and wires a Swing panel showing the circuits of one terminal for a given set of interface
 * types, switching to aux mode when those include aux. The constructor derives its value sources
 * from the scope. It assembles a header of partner combo box, status label and progress panel
 * above a vertical split of the toolbar and channel table and the circuit view, then binds sources
 * to the root component through ShowingBinder instances. The DrawState lock is shared by the root
 * panel and the drag handler, and setActive and setEditable toggle it. update rebinds the view
 * only when the selected circuit key changes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import portal.publishers.ConstantValue;
import portal.publishers.MutableTable;
import portal.publishers.NoOpCallback;
import portal.publishers.Observable;
import portal.publishers.ProgressDialogUpdater;
import portal.publishers.RowList2;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ActionPanel;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ProgressStatusPanel;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.gui.utilities.Icons;

public final class CircuitPanel implements ComponentProvider {
    /**
     * North part of the root: the partner combo box to the west, the status label to the north and
     * the progress panel to the east.
     */
    private final JPanel header = new JPanel(new BorderLayout(6, 6));
    private final JPanel contentPanel = PanelFactory.createBorderPanel();
    private ProgressStatusPanel infoPanel = new ProgressStatusPanel(Messages.primaryStatusText);
    ComboBoxField westPanel;
    private ViewHost2 view;
    private Scope model;
    private final ShowingBinder dispatcher = new ShowingBinder();
    private final ValueSource2 bundles;
    /**
     * Starts hidden with the status icon; its text names the two interface types in an order that
     * depends on the mode.
     */
    final JLabel statusLabel = new JLabel();
    final ObjectFilter selector;
    private final ValueSource2 activeValue;
    /**
     * Set once in the constructor when the interface types include aux; it picks the aux branch of
     * every mode-dependent choice.
     */
    private boolean auxiliary;
    private ValueSource2 secondaryValue;
    private ChannelPanel table;
    private final ActionPanel toolbar = new ActionPanel();
    /**
     * Shared by the root panel, the drag handler and the two setters below, so one edit switch
     * governs all of them.
     */
    private final DrawState lock;
    private final ConnectorPanel root;
    private final InteractionHub selection = new InteractionHub(Messages.preparingText.join(new String[0]));
    /**
     * Key last passed to update, kept so that repeated calls with the same key do not rebind the
     * view.
     */
    private CircuitKey selected;
    private MutableTable contextSource;
    ValueSource2 primary;
    private ShowingBinder tracker = new ShowingBinder();
    DragSelectionHandler controller;
    final boolean editable;
    final ValueSource2 summary;
    /** Whether the circuits this panel shows are unidirectional ones. */
    boolean uniFlag;

    public CircuitPanel(Scope scope, boolean editable, InterfaceType... interfaces) {
        // The lock is built with the inverse of editable, and must exist before root, which takes
        // it.
        lock = new DrawState(!editable);
        root = new ConnectorPanel(new BorderLayout(6, 6), lock);

        this.editable = editable;
        selector = new ValueMatchFilter(interfaces);

        auxiliary = InterfaceUtil.containsAny(InterfaceType.aux, interfaces);
        root.setName(auxiliary ? "AuxCircuits" : Messages.preferencesText.join(new String[0]));

        // All terminal-level sources below use this scope narrowed to the terminal framework, not
        // the raw scope.
        model = scope.withFramework(ContextId.terminal);
        contextSource = SynchChannels.createContextTable(scope);

        activeValue = SynchChannels.createKeyValue(model);
        bundles = ProgressDialogUpdater.createFromSource(PortInfo.createBundleList(scope), new ConnectableApplicability(this));

        // Editable panels get CircuitTableView and read-only ones ConnectableTablePanel; both
        // receive the same bundles and active key value.
        if (editable)
            view = new CircuitTableView(this, scope, bundles, activeValue, null);
        else
            view = new ConnectableTablePanel(this, scope, bundles, activeValue, null);

        statusLabel.setIcon(Icons.status.getIcon());
        statusLabel.setVisible(false);

        // The panel's own interface type comes first: aux then wayside in aux mode, wayside then
        // aux otherwise.
        if (auxiliary)
            statusLabel.setText(Messages.primaryUnitText.join(
                    new String[]{InterfaceType.aux.getLabel(), InterfaceType.wayside.getLabel()}));
        else
            statusLabel.setText(Messages.primaryUnitText.join(
                    new String[]{InterfaceType.wayside.getLabel(), InterfaceType.aux.getLabel()}));

        List interfaceList = Arrays.asList(interfaces);

        Table circuitTable = SynchChannels.createCircuitTable(scope);
        ValueSource2 filter = SynchChannels.createFilterValue(scope);
        // Row value for the panel's own interface type, bound to root with a VisibilityUpdater5
        // callback.
        ValueSource2 selection1 = SynchChannels.createRowValue(scope, auxiliary ? InterfaceType.aux : InterfaceType.wayside);
        dispatcher.bind(selection1, root, new VisibilityUpdater5(this, selection1));

        // Only circuit rows to which the capacity column applies are kept, listed by that column,
        // as the entries of the partner combo box driven by filter.
        RowList2 channels = new RowList2(TableFactory.createFiltered(circuitTable, new ColumnAppliesPredicate(SynchChannels.capacityKey)), SynchChannels.capacityKey);
        westPanel = new ComboBoxField(Messages.primaryPartnerText.join(new String[0]), (portal.publishers.IndexedSource) channels, filter);

        root.add(header, "North");

        // The top of the split holds contentPanel (toolbar plus scrolled channel table) and the
        // bottom the view; a resize weight of 0.5 splits extra height equally.
        JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, contentPanel, view.getComponent());
        pane.setResizeWeight(0.5);

        LayoutOptions layoutOptions = new LayoutOptions();
        // Grouped layout, with the auxiliary variant added in aux mode and the default value taken
        // from editable.
        LayoutOptions constraints = layoutOptions.asGroupedLayout();
        if (auxiliary)
            constraints = constraints.withAuxiliary();

        ChannelSelectionCallback selectColumnValue = new ChannelSelectionCallback(this);
        table = new ChannelPanel(model, ConnectableSet.createScalar(model, interfaceList, editable),
                selectColumnValue, new Context(selection), constraints.withDefaultValue(CalendarFormatter.toBoolean(editable)));
        // The channel table answers hit tests for root and is the table the drag handler works on.
        root.setHitTester(table);
        controller = new DragSelectionHandler(lock, table, view.getCanvas(), root, model);
        // Registering the drag handler on the interaction hub routes input events through it.
        selection.addInputListener(controller);

        contentPanel.add(toolbar.getComponent(), "North");

        ValueSource2 title = TableValueSource.fromScope(model);
        toolbar.bind(title, contentPanel);
        contentPanel.add(new JScrollPane(table.getView()), "Center");
        root.add(pane);
        header.add(westPanel.getComponent(), "West");
        header.add(statusLabel, "North");
        header.add(infoPanel.getComponent(), "East");

        // In aux mode the progress panel shows the aux rows and the edit value with a combined
        // failure message; otherwise it summarises ethernet/TDM rows, wayside rows, mode, speed
        // and the partner filter.
        if (auxiliary) {
            ValueSource2 auxRowValue = SynchChannels.createFilteredRowValue(scope, new ValueMatchFilter(InterfaceType.aux));
            secondaryValue = SynchChannels.createEditValue(scope);
            infoPanel.update(auxRowValue, secondaryValue, Messages.operationFailedText.combine(new ValueSource2[]{auxRowValue, secondaryValue}), new ConstantValue("", (byte) 0));
        }
        else {
            ValueSource2 ethernetRowValue = SynchChannels.createFilteredRowValue(scope, new ValueMatchFilter(InterfaceType.ethernetAndTdm));
            ValueSource2 waysideRowValue = SynchChannels.createFilteredRowValue(scope, new ValueMatchFilter(InterfaceType.wayside));
            secondaryValue = SynchChannels.createModeValue(scope);
            infoPanel.bindSummary(ethernetRowValue, waysideRowValue, secondaryValue, SynchChannels.createSpeedValue(scope), filter);
        }

        root.setName("CircuitConfigView");
        root.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        // The partner combo box appears only outside aux mode.
        westPanel.setShown(!auxiliary);

        primary = ConfigEditPanel.buildPublishers(scope);

        // The summary source is built for getMode, so it follows the same mode as the rest of the
        // panel.
        summary = ConnectableTablePanel.buildSourcePublisher(scope, getMode());
        // Both publishers are bound to root together and share one StateUpdater callback.
        tracker.bindAll(new Observable[]{primary, summary}, root, new StateUpdater(this));

        // No update runs for these two sources; the binding only ties them to root through a
        // binder of their own.
        new ShowingBinder().bindAll(new Observable[]{contextSource, activeValue}, root, new NoOpCallback());
    }

    /**
     * Outside aux mode this is ethernetAndTdm, not wayside, even though other non-aux parts of the
     * panel use wayside.
     */
    final InterfaceType getMode() {
        return auxiliary ? InterfaceType.aux : InterfaceType.ethernetAndTdm;
    }

    public final void update(Table circuitTable, CircuitKey identifier) {
        // Equality is null-safe, so two null keys also count as unchanged and return early.
        if (ContextValidator.equalsNullSafe(selected, identifier))
            return;

        // The key is stored before rebinding, so the next call with the same key returns early.
        selected = identifier;
        view.bind(model, circuitTable, identifier);
    }

    public static boolean differs(CircuitKey seriesKey, CircuitKey identifier) {
        // Returns true only for two non-null, unequal, compatible keys of the same circuit type;
        // any other case gives false.
        if (seriesKey == null || identifier == null)
            return false;

        if (seriesKey.equals(identifier))
            return false;

        if (!seriesKey.isCompatibleWith(identifier))
            return false;

        // When both keys have a set connection, the circuit type alone decides.
        if (seriesKey.getConnection().isSet() && identifier.getConnection().isSet())
            return seriesKey.getCircuitType() == identifier.getCircuitType();

        // Otherwise the sub-connectables must be different objects (reference comparison).
        // Example: same type, compatible, shared sub-connectable and no set connections gives
        // false.
        return seriesKey.getSubConnectable() != identifier.getSubConnectable() && seriesKey.getCircuitType() == identifier.getCircuitType();
    }

    public final JComponent getComponent() {
        return root;
    }

    public static boolean isEligible(CircuitKey key) {
        // The key must not be null; true only for an aux circuit whose sub-connectable is active.
        return key.getSubConnectable().isActive() && key.getCircuitType() == InterfaceType.aux;
    }

    /**
     * Sets the components being displayed to use a circuit filter.
     */
    public final void setFilter(CircuitFilter filter) {
        // The filter becomes the channel table's context.
        table.setContext(filter);
    }

    /** The id of the terminal the panel shows the circuits of. */
    public final ContextId getContext() {
        return model.getFramework();
    }

    /** The table of the panel's circuit contexts, as getConnection. */
    public final MutableTable getScope() {
        return contextSource;
    }

    /** Whether a port can be connected: it is a real port, not the none key, and it is active. */
    public static boolean isConnectable(CircuitKey key) {
        return key != null && key != CircuitKey.DEFAULT && key.getSubConnectable().isActive();
    }

    /** Drawing connections is allowed only while the panel is active and editable. */
    public final void setActive(boolean active) {
        lock.setEditable(editable && active);
    }

    public final void setEditable(boolean enabled) {
        // Unlike setActive, this sets the lock directly without combining with the editable flag
        // given at construction.
        lock.setEditable(enabled);
    }

    /**
     * Returns the same table as getScope.
     */
    public final MutableTable getConnection() {
        return contextSource;
    }

    public final InteractionHub getSelection() {
        return selection;
    }

    public final boolean isAux() {
        return auxiliary;
    }

    /** Tests on the interface types a panel is made for. */
    static final class InterfaceUtil {

        /**
         * Only static helpers, so no instances are made.
         */
        private InterfaceUtil() {
        }

        static boolean containsAny(InterfaceType type, InterfaceType[] types) {
            // Uses equals through a list view; an empty array gives false.
            return Arrays.asList(types).contains(type);
        }
    }

}
