/*
 * Builds the Swing view of a multicast circuit module: a port combo and a direction panel on top,
 * a card area showing either a header or a detail panel, the circuit table in the center and a
 * button row at the bottom. The constructor derives a chain of publishers from the model:
 * sourceValue drives the button panel binding and isActive, mirrorValue feeds the port list and
 * the remote options, and functionValue, computed from sourceValue and the active port, goes to
 * the port and remote columns. bind must then be called with a module row and a circuit key to
 * point the table, the copy button, the direction panel and the detail panel at that module. Many
 * listeners and functions are built with this, so the package-private fields such as circuitTable,
 * activeValue and selectedModule are reachable from them.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.NoOpCallback;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.ListScalarView;
import portal.publishers.ProgressDialogUpdater;
import portal.publishers.Table;
import portal.publishers.ScalarListAdaptor;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ProgressStatusPanel;
import portal.ui.widgets.ShowingBinder;

import wmt.common.framework.InterfaceType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ResultListener;
import wmt.common.gui.views.WrappedTextPanel;

public final class CircuitTableView implements ViewHost2 {
  /**
   * Table of the module's circuit rows; the constructor sets its filters, columns and grouping,
   * and bind sets the module it shows.
   */
  final Callback circuitTable;
  private final WrappedTextPanel headerLabel = new WrappedTextPanel();
  /**
   * Shows one card of centerPanel at a time; bind picks HEADER_CARD or the "DPP" card that holds
   * the detail panel.
   */
  private final SingleVisibleLayout gridLayout = new SingleVisibleLayout();
  private final JPanel centerPanel = new JPanel(gridLayout);
  final ActionButton copyButton = new ActionButton(MessageStrings.copyLabel, '\0');
  private final JButton connectButton = new JButton(MessageStrings.connectLabel.join(new String[0]));
  private ProgressStatusPanel directionSelector = new ProgressStatusPanel(MessageStrings.directionTitle);
  final JPanel contentPanel = PanelFactory.createBorderPanel();
  /**
   * Recomputed by RowStateFunction from sourceValue and activeValue; handed to the local port
   * column and the remote choice editor, and bound through rowBinding.
   */
  private ValueSource2 functionValue;
  JLabel statusLabel = new JLabel();
  private final BorderedPanelView detailPanel = new BorderedPanelView();

  private ShowingBinder refreshBinding = new ShowingBinder();
  private final ComboBoxField speedCombo = new ComboBoxField(MessageStrings.speedLabel.join(new String[0]));
  /**
   * modelValue passed through MirrorFunction; it is assigned before portSpeedValue and the remote
   * column are built, since both take it.
   */
  final ValueSource2 mirrorValue;
  final Scope context;
  ValueSource2 activeValue;
  IndexedSource portSpeedValue;
  private final ShowingBinder enableBinding = new ShowingBinder();

  /**
   * The converted model value joined through LogicalAnd with the inverse of contextValue; isActive
   * reads it and enableBinding binds it.
   */
  final ValueSource2 sourceValue;
  private final ShowingBinder rowBinding = new ShowingBinder();
  // card shown in the center panel for the header view
  private static final String HEADER_CARD = MessageStrings.headerCard.join(new String[0]);
  final CircuitPanel viewContext;
  MultiCastCircuitModuleTable selectedModule;
  private final PortInfo selection;
  final ResultListener attachment = new CircuitViewListener(this);

  private final ValueSource2 contextValue;
  public CircuitTableView(CircuitPanel panel, Scope model, ValueSource2 modelValue, ValueSource2 contextsValue, PortInfo portInfo) {
    // Built first because sourceValue below takes its inverse.
    contextValue = ConfigEditPanel.buildPublishers(model);
    viewContext = panel;
    selection = null;
    ObjectBinding sizeSource = new ObjectBinding(model);
    sourceValue = LogicalAnd.and(new ConvertedValue(sizeSource, new ContextConverter(this, panel)), BooleanInverter.inverted(contextValue));
    speedCombo.getLabel().setDisplayedMnemonic('u');
    context = model;
    mirrorValue = ProgressDialogUpdater.createFromSource(modelValue, new MirrorFunction(this));
    JPanel gridPanel = new JPanel(new BorderLayout(6, 6));
    JComponent portSelect = speedCombo.getComponent();
    PortCellRenderer cellRenderer = new PortCellRenderer();
    if (selection != null) {
      speedCombo.applyEnabled(false);
    }

    speedCombo.getCombo().setRenderer(cellRenderer);
    // Combo on the west and direction panel on the east, each pinned to the top of its own cell.
    gridPanel.add(PanelFactory.createPositionedPanel(portSelect, "North"), "West");
    gridPanel.add(PanelFactory.createPositionedPanel(directionSelector.getComponent(), "North"), "East");
    // Aux panels get no header and no card area, so centerPanel is never added to gridPanel there,
    // though bind still switches its card.
    if (!panel.isAux()) {
      headerLabel.setFont(PortalLookAndFeel.getHeaderFont());
      headerLabel.setText(LocalizedText.connectDropPassthroughRingSize.join(new String[0]));
      headerLabel.setOpaque(false);
      JPanel headerPanel = PanelFactory.createCenteredPanel(headerLabel, 6);
      headerPanel.add(new JLabel(Icons.statusIcon.getIcon()), "West");
      centerPanel.add(headerPanel, HEADER_CARD);
      centerPanel.add(detailPanel.getComponent(), "DPP");
      gridPanel.add(centerPanel, "Center");
    }

    contentPanel.add(gridPanel, "North");
    // The port entries from PortListSources pass through mirrorValue and are adapted into the
    // indexed source that the combo lists.
    portSpeedValue = new ScalarListAdaptor(ProgressDialogUpdater.create(mirrorValue, PortListSources.create(model)));
    activeValue = selection == null ? new ListScalarView(portSpeedValue) : (ValueSource2) new ConstantValue(selection, (byte) 0);
    // Must come after activeValue, since it reads both sourceValue and activeValue, and the
    // bindings and columns below take it.
    functionValue = new FunctionPublisher(new RowStateFunction(this), sourceValue, activeValue);
    rowBinding.bind(functionValue, getActiveComponent(), new NoOpCallback());
    if (selection == null) {
      refreshBinding.bind(activeValue, getActiveComponent(), new SelectionRefresher(this));
    }

    speedCombo.setIndexedSource(portSpeedValue, activeValue);
    InteractionHub hub = viewContext.getSelection();
    // ConnectionResolver listens for changes on the panel's selection hub.
    hub.addChangeListener(new ConnectionResolver(this, hub));
    circuitTable = new Callback(null, true, -1);
    // One proxy of the module table supplies the column keys to the row source, row factory, row
    // handler, cell style and every column below, so they all name the same fields.
    MultiCastCircuitModuleTable multiCastCircuitModuleTable = (MultiCastCircuitModuleTable) TableProxyHandler.create(MultiCastCircuitModuleTable.class);
    circuitTable.initialize();
    circuitTable.setRowSource(new MultiCastCircuitFilter(multiCastCircuitModuleTable));
    circuitTable.setRowFactory(new ValidityFilter2(multiCastCircuitModuleTable));
    circuitTable.setRowHandler(new ModuleTableFilter(multiCastCircuitModuleTable));
    assert functionValue != null;
    circuitTable.setEditable(false);
    circuitTable.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
    PortColumn portColumn = new PortColumn(LocalizedText.localPortColumn.join(new String[0]), multiCastCircuitModuleTable.localPort(), circuitTable.getTable(), functionValue, false);
    ModuleCellStyle cellStyle = new ModuleCellStyle(multiCastCircuitModuleTable);
    // Rows are grouped by their direction value.
    circuitTable.setGroupColumn(multiCastCircuitModuleTable.direction());
    circuitTable.addColumn(new StyledColumn(portColumn, cellStyle));
    // Direction cells offer FORWARD and REVERSE and are given a width of 30.
    circuitTable.addColumn(new StyledColumn(new ChoiceCellEditor(null, MessageStrings.directionColumn.join(new String[0]), multiCastCircuitModuleTable.direction(), null, new Object[] {
      DirectionOption.FORWARD, DirectionOption.REVERSE
    }, ConstantValue.EMPTY, true, true), cellStyle).withWidth(30, false));
    circuitTable.addMatcher(new PortColumnLink(portColumn));
    // Remote choices come from RemoteOptionsSource, built on mirrorValue, the active port, the
    // contexts publisher and the invalid contexts column; the editor also takes functionValue, as
    // the local port column does.
    circuitTable.addColumn(new StyledColumn(new ChoiceCellEditor(new RemoteOptionsSource(mirrorValue, activeValue, contextsValue, multiCastCircuitModuleTable.invalidContexts()), MessageStrings.remoteColumn.join(new String[0]), multiCastCircuitModuleTable.remote(), null, new Object[0], functionValue), cellStyle));
    circuitTable.addColumn(new StyledColumn(new PortColumn(MessageStrings.remotePortColumn.join(new String[0]), multiCastCircuitModuleTable.remotePort(), circuitTable.getTable(), true, false), cellStyle));
    NonNoneEditor nameEditor = new NonNoneEditor(multiCastCircuitModuleTable.name());
    // Edits in the name editor are reported to PickerActionListener, which also holds the table.
    nameEditor.addEditListener(new PickerActionListener(circuitTable, nameEditor));
    circuitTable.addColumn(new StyledColumn(new EditableTableColumn(MessageStrings.nameColumn.join(new String[0]), multiCastCircuitModuleTable.name()), cellStyle));
    circuitTable.addColumn(new StyledColumn(nameEditor, cellStyle));
    JPanel buttonPanel = new JPanel(new SplitLayout(6));
    if (selection == null) {
      buttonPanel.add(copyButton.getComponent(), SplitSide.right);
    } else {
      buttonPanel.add(connectButton, SplitSide.right);
    }

    // The status text is filled with the display name of the panel's context; the label starts
    // hidden.
    statusLabel.setText(MessageStrings.statusText.join(new String[] {
      viewContext.getContext().getDisplayName()
    }));
    statusLabel.setIcon(Icons.statusIcon.getIconFor(this, false));
    statusLabel.setFont(PortalLookAndFeel.getLabelFont());
    statusLabel.setVisible(false);
    buttonPanel.add(statusLabel, "Center");
    // ButtonPanelBinder receives the button panel and is bound to sourceValue on contentPanel.
    enableBinding.bind(sourceValue, contentPanel, new ButtonPanelBinder(this, buttonPanel));
    connectButton.setMnemonic('C');
    // The same listener serves the connect button's click and, when registered below, the Enter
    // key.
    CloseWindowListener connectAction = new CloseWindowListener(this);
    connectButton.addActionListener(connectAction);
    copyButton.setAction(new CopyAction(this));
    if (selection != null) {
      WindowUtils.register(getActiveComponent(), java.awt.event.KeyEvent.VK_ENTER, connectAction);
    }

    // Buttons at the bottom, table in the center, and a 6-pixel empty border around the whole
    // panel.
    contentPanel.add(buttonPanel, "South");
    contentPanel.add(circuitTable.getComponent(), "Center");
    contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
  }

  /**
   * The host panel's component when no fixed port selection exists, otherwise this view's own
   * panel; the bindings above attach to it.
   */
  private JComponent getActiveComponent() {
    return selection == null ? viewContext.getComponent() : contentPanel;
  }

  public final ResultListener listener() {
    return attachment;
  }

  /**
   * Casts row to the module table type, so any other Table fails with ClassCastException. Example:
   * a mapped sub-connectable with circuit type optical shows HEADER_CARD; an unmapped one, or any
   * other type, shows "DPP".
   */
  public final void bind(Scope model, Table row, CircuitKey key) {
    selectedModule = (MultiCastCircuitModuleTable) row;
    MultiCastCircuitModuleTable selectedTable = (MultiCastCircuitModuleTable) TableProxyHandler.create(MultiCastCircuitModuleTable.class);
    // The copy button's handler and its enabled state both follow the table's selection through
    // vis.
    ValueSource2 vis = circuitTable.getSelectionValue();
    ValueSource2 copyPublisher = new FunctionPublisher(new CopyEnabledFunction(this, vis, selectedTable), vis);
    copyButton.bindAction(new CopyHandler(this, vis), copyPublisher);
    boolean mappedOptical = key.getSubConnectable().isMapped() && key.getCircuitType() == InterfaceType.optical;
    gridLayout.show(centerPanel, mappedOptical ? HEADER_CARD : "DPP");
    circuitTable.setModule(row);
    ValueSource2 endpointValue = CircuitPublishers.remoteEndpoint(row, selectedTable.localPort(), selectedTable.remote());
    // The model scoped to the key's context; the key's publisher, the channel detail and the
    // remote node all read it.
    Scope remoteModel = model.forContext(key.getContextId());
    ValueSource2 channelValue = CircuitPublishers.channelState(model, key);
    ValueSource2 remoteValue = key.createPublisher(remoteModel);
    ValueSource2 synchValue = SynchChannels.forModel(model);
    // The direction panel gets the count of connected rows, the port range of the key's
    // connectable, the synch channels and the key's remote publisher.
    directionSelector.bind(endpointValue, channelValue, synchValue, remoteValue);
    ValueSource2 channelDetail = ChannelPublishers.forChannel(remoteModel, key.getSubConnectable());
    RemoteNode remoteNode = RemoteNode.of(remoteModel);
    // A second SynchChannels publisher for the same model, this one feeding RemoteStateFunction.
    ValueSource2 remoteSynchValue = SynchChannels.forModel(model);
    FunctionPublisher copyPublisher2 = new FunctionPublisher(new RemoteStateFunction(this, key, remoteSynchValue), remoteSynchValue);
    RemoteLinkPublisher remoteLink = new RemoteLinkPublisher(this, new RemoteLinkFunction(this, key, remoteNode, copyPublisher2), remoteNode.getLinkValue(), copyPublisher2);
    FunctionPublisher copyPublisher3 = new FunctionPublisher(new LinkStatusFunction(this, remoteNode, key), remoteNode.getStatusValue());
    FunctionPublisher copyPublisher4 = new FunctionPublisher(new ModuleStateFunction(this, row, selectedTable), row);
    FunctionPublisher copyPublisher5 = new FunctionPublisher(new LinkDetailFunction(this, key, remoteNode), remoteNode.getDetailValue());
    // The detail panel takes six publishers: link status, module state, remote synch state, remote
    // link, channel detail and link detail.
    detailPanel.bind(copyPublisher3, copyPublisher4, copyPublisher2, remoteLink, channelDetail, copyPublisher5);
  }

  /** The module's circuits are shown in one table, both ends together. */
  public final wmt.common.framework.ViewMode getMode() {
    return wmt.common.framework.ViewMode.COMBINED;
  }

  /** Active while the view's source says its circuits can be edited. */
  public final boolean isActive() {
    return sourceValue.isAvailable() && Boolean.TRUE.equals(sourceValue.getValue());
  }

  public final Component getComponent() {
    return contentPanel;
  }
  public final boolean hasConnectable() {
    // False when activeValue holds no value; otherwise that value must be a PortInfo, whose
    // connectable CircuitPanel checks.
    return activeValue.hasValue() && CircuitPanel.isConnectable(((PortInfo) activeValue.getValue()).getConnectable());
  }


  /** The two directions a multicast module can be set to. */
  static final class DirectionOption {
    static final Direction FORWARD = Direction.FORWARD;
    /**
     * REVERSE stands for Direction.BACKWARD.
     */
    static final Direction REVERSE = Direction.BACKWARD;

    private DirectionOption() {
    }
  }

  /** The ports a circuit may start from. */
  static final class PortListSources {
    private PortListSources() {
    }

    /** The filter of the ports that have channels, as the other tabs' (ConnectableTablePanel). */
    static ValueSource2 create(Scope model) {
      return ConnectableTablePanel.buildEntryPublisher(model);
    }
  }

  /** The values the direction panel shows for a multicast module. */
  static final class CircuitPublishers {
    private CircuitPublishers() {
    }

    /** The number of the module's rows that join a local port to a remote end. */
    static ValueSource2 remoteEndpoint(Table row, portal.publishers.Column localPort, portal.publishers.Column remote) {
      // The row table is both the data counted and the publisher the count depends on.
      return new FunctionPublisher(new ConnectedRowCount(row, localPort, remote), row);
    }

    /**
     * The number of ports the key's connectable offers, as the other tabs' details bar takes it
     * (ConnectableTablePanel: RangeAllocator2.getRangeFor).
     */
    static ValueSource2 channelState(Scope model, CircuitKey key) {
      return RangeAllocator2.getRangeFor(model, key);
    }
  }

  /** Counts the rows of a module table whose local port and remote end are both set. */
  private static final class ConnectedRowCount implements portal.publishers.Evaluator2 {
    private final Table table;
    private final portal.publishers.Column localPort;
    private final portal.publishers.Column remote;

    ConnectedRowCount(Table table, portal.publishers.Column localPort, portal.publishers.Column remote) {
      this.table = table;
      this.localPort = localPort;
      this.remote = remote;
    }

    /**
     * The input values are ignored and every row is scanned. Example: rows (p1, r1), (p2, null)
     * and (null, r3) give a count of 1.
     */
    public final Object evaluate(ValueSource2[] values) {
      int count = 0;
      for (int row = 0; row < table.getRowCount(); row++) {
        if (table.getValue(row, localPort) != null && table.getValue(row, remote) != null)
          count++;
      }
      return new IntHolder(count);
    }
  }
}
