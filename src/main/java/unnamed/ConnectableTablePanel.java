/*
 * Builds the Swing panel for editing one circuit: a header with a selector combo and details view,
 * a table of circuit rows, and a two-sided button bar. The constructor turns the scope into a
 * chain of publishers: rows filtered by mode, a validity value, a filtered connectable list and
 * its selected value, and a combined table publisher that every column reads. It builds the table
 * columns and buttons once, and all buttons start disabled. bindModel must then be called for each
 * circuit. It attaches the row table, rebinds the button updater and fills the details, detail
 * panel and dialog command from child scopes of the given scope.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.ListScalarView;
import portal.publishers.NoOpCallback;
import portal.publishers.Observable;
import portal.publishers.ProgressDialogUpdater;
import portal.publishers.PublishedValue;
import portal.publishers.RowMap;
import portal.publishers.ScalarListAdaptor;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.DropdownWidget;
import portal.ui.widgets.ProgressStatusPanel;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.InterfaceType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.views.WrappedTextPanel;

/**
 * Panel showing the circuit table with its controls.
 */
public final class ConnectableTablePanel implements ViewHost2 {
   /**
    * Formatted once when the class loads. The same string is the card name when the notice card is
    * added and when bindModel selects it, so both uses always match.
    */
   private static final String cardKey = Messages.headerCard.format(new String[0]);

   /**
    * Assigned only at the end of the constructor, after every column, popup and key binding has
    * been added to it.
    */
   final Callback circuitTable;

   final WrappedTextPanel headerLabel = new WrappedTextPanel();

   /**
    * Switches between two cards in cardPanel: the notice card under cardKey and the detail panel
    * under "DPP". Both cards are added only when the controller is not aux.
    */
   private final SingleVisibleLayout cardLayout = new SingleVisibleLayout();

   private final JPanel cardPanel = new JPanel(cardLayout);

   final JButton upButton = new JButton(Messages.moveUp.format(new String[0]));

   final JButton selectButton = new JButton(LocalizedText.select.format(new String[0]));

   final DropdownWidget loadMenu;

   final DropdownActions leftAction = new DropdownActions(new SnapshotAction(this),
            new AlternateTableModelFactory(this));

   final DropdownActions rightAction = new DropdownActions(new ReloadAction(this),
            new CapacityTableModelFactory(this));

   final JButton downButton = new JButton(Messages.moveDown.format(new String[0]));

   final JButton removeButton = new JButton(Messages.remove.format(new String[0]));

   final DropdownWidget insertMenu;

   final ActionButton toggleBox = new ActionButton(Messages.dialogButton, '\0');

   private final JButton closeButton = new JButton(Messages.close.format(new String[0]));

   /**
    * Created near the end of the constructor, once every button and menu it receives exists.
    * bindModel later gives it the row table and re-runs it when that table or validPublisher
    * changes.
    */
   ActionButtonsUpdater actionHandler;

   private ProgressStatusPanel detailsView = new ProgressStatusPanel(Messages.details);

   final JPanel mainPanel = PanelFactory.createBorderPanel();

   private ShowingBinder selectionWidget = new ShowingBinder();

   /**
    * Combines rowPublisher, enabledPublisher and validPublisher through EnabledPredicate2. It is
    * also the shared source passed to every table column.
    */
   private ValueSource2 tablePublisher;

   JLabel statusLabel = new JLabel();

   private final BorderedPanelView detailPanel = new BorderedPanelView();

   private ShowingBinder columnsWidget = new ShowingBinder();

   private final ComboBoxField comboBox = new ComboBoxField(Messages.selectorLabel.format(new String[0]));

   final ValueSource2 sourcePublisher;

   final ValueSource2 filterPublisher;

   final Scope sourceModel;

   ValueSource2 enabledPublisher;

   IndexedSource filteredPublisher;

   private final ShowingBinder tableWidget = new ShowingBinder();

   final ValueSource2 rowPublisher;

   private final ShowingBinder rowSelector = new ShowingBinder();

   final CircuitPanel connectionContext;

   /**
    * Holds the row table set by bindModel and stays null until then. getSelectedRow reads it, so
    * that method needs bindModel to have run first.
    */
   Table selectedRows;

   private final PortInfo connectable;

   /**
    * Starts as boolean false. It goes to ActionButtonsUpdater and, in bindModel, is ANDed into the
    * condition that enables toggleBox.
    */
   private PublishedValue selectedRowsPublisher = new PublishedValue(CalendarFormatter.toBoolean(false));

   private final WidgetBinder keyHandler = new ConnectableDragHandler(this);

   /** Selects the circuit row that a connect made, by the value it put in a column. */
   final RowSelector selector = new RowSelector(this);

   final ValueSource2 validPublisher;

   /**
    * Constructor.
    */
   public ConnectableTablePanel(final CircuitPanel controller,
            final Scope source, final ValueSource2 enabledValue,
            final ValueSource2 filterPublisher, final PortInfo connectable) {
      // Built before the other publishers because tablePublisher, the column binder and the action
      // updater all take it as an input.
      validPublisher = ConfigEditPanel.buildPublishers(source);
      this.connectionContext = controller;
      // The field is final and set to null here, so connectable is always null. Every later
      // connectable test takes its null branch: the combo stays enabled, enabledPublisher follows
      // the filtered list, the remove and insert controls are added, and the content component is
      // the controller's component.
      this.connectable = null;
      // Keeps only the entries that ServiceFilterFunction accepts for the controller's current
      // mode. tableWidget re-runs VisibilityUpdater3 whenever this value changes.
      this.rowPublisher =
               ConnectableTablePanel.buildSourcePublisher(source, controller.getMode());

      comboBox.getLabel().setDisplayedMnemonic('u');
      this.sourceModel = source;
      this.sourcePublisher = enabledValue;
      this.filterPublisher = filterPublisher;
      final JPanel headerPanel = new JPanel(new BorderLayout(6, 6));

      final JComponent selectorPanel = comboBox.getComponent();
      final PortCellRenderer r = new PortCellRenderer();
      if (this.connectable != null) {
         comboBox.applyEnabled(false);
      }
      comboBox.getCombo().setRenderer(r);
      headerPanel.add(PanelFactory.createPositionedPanel(
               selectorPanel, "North"), "West");
      final JComponent detailsComponent = detailsView.getComponent();
      headerPanel.add(PanelFactory.createPositionedPanel(
               detailsComponent, "North"), "East");
      // Aux controllers get no notice card, detail card or card panel in the header. Only the
      // selector and details view appear there.
      if (!controller.isAux()) {
         headerLabel.setFont(PortalLookAndFeel.getHeaderFont());
         headerLabel.setText(LocalizedText.connectDropPassthroughRingSize.format(new String[0]));
         headerLabel.setOpaque(false);
         final JPanel centeredPanel = PanelFactory.createCenteredPanel(
               headerLabel, 6);
         centeredPanel.add(new JLabel(Icons.notice.getIcon()),
               "West");

         cardPanel.add(centeredPanel,
               ConnectableTablePanel.cardKey);
         cardPanel.add(detailPanel.getComponent(), "DPP");
         headerPanel.add(cardPanel, "Center");
      }
      mainPanel.add(headerPanel, "North");

      final ValueSource2 entryPublisher = buildEntryPublisher(source);

      // Combines the enabled source with the synch-table entries, filters them through
      // ConnectableFilter2, and adapts the result to an indexed list. The combo box uses this list
      // as its items.
      this.filteredPublisher =
               new ScalarListAdaptor(ProgressDialogUpdater.createFromSource(
                        ProgressDialogUpdater.create(this.sourcePublisher, entryPublisher),
                        new ConnectableFilter2(this)));
      if (this.connectable == null) {
         // The selected value is a scalar view over the filtered list. The same pair is handed to
         // comboBox.setSource below, and isConnected casts this value to PortInfo.
         this.enabledPublisher =
                  new ListScalarView(this.filteredPublisher);
      } else {
         this.enabledPublisher = new ConstantValue(this.connectable,
                  (byte) 0);
      }
      this.tablePublisher =
               new FunctionPublisher(new EnabledPredicate2(this),
                        rowPublisher, enabledPublisher, validPublisher);
      toggleBox.setListener(new ReloadAction2(this));

      rowSelector.bind(tablePublisher, getContentComponent(),
               new NoOpCallback());

      if (this.connectable == null) {
         // Re-runs RowRunMerger whenever the selected connectable or the validity value changes.
         // It is bound to the controller's component.
         columnsWidget.bindAll(
                  new Observable[] { enabledPublisher,
                        validPublisher }, getContentComponent(),
                  new RowRunMerger(this));
      }

      comboBox.setSource(new portal.publishers.ListScalarAdaptor(filteredPublisher), enabledPublisher);
      final InteractionHub connectionDisplay = connectionContext.getSelection();
      connectionDisplay.addListener(new ConnectionSelector(this,
               connectionDisplay));

      final ValueSource2 tablePub = tablePublisher;
      final ValueSource2 enabledValue2 = enabledPublisher;
      final ValueSource2 filterPub = this.filterPublisher;
      final ValueSource2 source2 = sourcePublisher;
      // The same object as tablePublisher. Every column takes it as its shared source, and the
      // assert requires it to be present before any column is built.
      final Callback table = new Callback(null, true, -1);
      // init is called before any popup, key binding, renderer or column is added.
      table.init();
      table.addPopup(new CircuitTablePopup());
      table.addKeyBindings(new CircuitTableKeys());
      table.setRowRenderer(new CircuitTableRenderer());
      assert tablePub != null;
      // With sorting off, view row indexes equal model row indexes. getSelectedRow depends on
      // this, because it indexes selectedRows directly with the JTable view row.
      table.setSortable(false);
      table.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
      table.setKeyColumn(RangeAllocator2.role);
      final HeaderColumn header = new HeaderColumn(Messages.headerColumn.format(new String[0]),
               RangeAllocator2.layoutFactory, tablePub);
      table.addColumn(new DelegatingTable(header));

      // Both range columns share the same header text. This one reads RangeAllocator2.range with
      // flag true, and the later one reads alternateRange with flag false. Only this column gets a
      // ValueRangeMatcher.
      final RangeTableCell toRange =
               new RangeTableCell(Messages.rangeColumn.format(new String[0]), RangeAllocator2.range,
                        table.getTable(), tablePub, true);
      table.addColumn(new DelegatingTable(toRange));
      table.addMatcher(new RangeMatcher(toRange));
      // Built from the same three publishers that bindModel later wraps in a second
      // ConnectableSource to get decoratedConnectable.
      final ConnectableSource builder2 =
               new ConnectableSource(source2, enabledValue2, filterPub);
      final SelectionColumn selection =
               new SelectionColumn(builder2,
                        Messages.selectionColumn.format(new String[0]),
                        RangeAllocator2.display, new Object[0],
                        tablePub);
      table.addColumn(new DelegatingTable(selection));

      final RangeTableCell availRange =
               new RangeTableCell(Messages.rangeColumn.format(new String[0]),
                        RangeAllocator2.alternateRange, table.getTable(), tablePub, false);
      table.addColumn(new DelegatingTable(availRange));
      // The type column and this editor column are both keyed on RangeAllocator2.type.
      // PickerActionListener receives the table and this editor.
      final NonNoneEditor role =
               new NonNoneEditor(RangeAllocator2.type);
      role.addEditListener(new PickerActionListener(table, role));
      final EditableTableColumn type =
               new EditableTableColumn(Messages.typeColumn.format(new String[0]), RangeAllocator2.type);
      table.addColumn(new DelegatingTable(type));
      table.addColumn(new DelegatingTable(role));
      final IconCellWidget messages =
               new IconCellWidget(Messages.messagesColumn.format(new String[0]),
                        RangeAllocator2.messages, (byte) 0);
      table.addColumn(new DelegatingTable(messages));
      this.circuitTable = table;

      loadMenu = new DropdownWidget(Messages.load.format(new String[0]), leftAction.getActions(), null);
      // This menu handles the 'l' key; insertMenu handles 'i' further down.
      loadMenu.handleKey('l');
      insertMenu = new DropdownWidget(Messages.insert.format(new String[0]), rightAction.getActions());

      // Holds the move, select and load controls plus the status label on the left. Because
      // connectable is null, the right side gets toggleBox, insertMenu and removeButton, and
      // closeButton is never added.
      final JPanel buttonsPanel = new JPanel(new SplitLayout(6));
      buttonsPanel.add(upButton, Side2.left);
      buttonsPanel.add(downButton, Side2.left);
      buttonsPanel.add(selectButton, Side2.left);
      buttonsPanel.add(loadMenu.getHost(), Side2.left);
      if (this.connectable == null) {
         buttonsPanel.add(toggleBox.getComponent(), Side2.right);
         buttonsPanel.add(insertMenu.getHost(), Side2.right);
         buttonsPanel.add(removeButton, Side2.right);
      } else {
         buttonsPanel.add(closeButton, Side2.right);
      }
      // Shows the controller mode's display name when the panel is built. The label starts hidden.
      statusLabel.setText(Messages.modeStatus.format(new String[] { connectionContext.getMode().getDisplayName()
         }));
      statusLabel.setIcon(Icons.notice.iconFor(this, false));
      statusLabel.setFont(PortalLookAndFeel.getStatusFont());
      statusLabel.setVisible(false);
      buttonsPanel.add(statusLabel, Side2.left);

      tableWidget.bindAll(
            new Observable[] {rowPublisher},
            mainPanel, new ModeStatusUpdater(this));
      // Every action control starts disabled. ActionButtonsUpdater receives them all and sets
      // their state once a table is bound.
      loadMenu.setEnabledState(false);
      selectButton.setEnabled(false);
      upButton.setEnabled(false);
      downButton.setEnabled(false);
      removeButton.setEnabled(false);
      insertMenu.setEnabledState(false);
      insertMenu.handleKey('i');
      selectButton.setToolTipText(Messages.selectTooltip.format(new String[0]));
      closeButton.setMnemonic(KeyEvent.VK_C);
      final DisposeWindowAction closeAction = new DisposeWindowAction(this);
      closeButton.addActionListener(closeAction);
      removeButton.addActionListener(new SelectedRowsListener(
               this));
      if (this.connectable != null) {
         // Binds Enter to the dispose action. It is never reached, because connectable is
         // always null.
         WindowUtils.bindKey(getContentComponent(), KeyEvent.VK_ENTER,
               closeAction);
      }
      final MoveRowDownListener moveDown = new MoveRowDownListener(this);
      // Alt+Down and Alt+Up share their listeners with the down and up buttons. The keys are bound
      // on the controller's component, so they are not limited to this panel.
      WindowUtils.bindKeyStroke(getContentComponent(), KeyStroke
               .getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_DOWN_MASK),
               moveDown);
      downButton.addActionListener(moveDown);
      downButton.setToolTipText(Messages.moveDownTooltip.format(new String[0]));
      upButton.setToolTipText(Messages.moveUpTooltip.format(new String[0]));
      selectButton.setMnemonic(KeyEvent.VK_S);
      selectButton.addActionListener(new RefreshActionListener(
               this));
      final MoveRowUpListener moveUp = new MoveRowUpListener(this);
      upButton.addActionListener(moveUp);
      WindowUtils.bindKeyStroke(getContentComponent(), KeyStroke.getKeyStroke(
            KeyEvent.VK_UP, KeyEvent.ALT_DOWN_MASK), moveUp);

      mainPanel.add(buttonsPanel, "South");
      actionHandler = new ActionButtonsUpdater(this,
            connectionContext, circuitTable, validPublisher, loadMenu,
            downButton, removeButton, upButton, selectButton, insertMenu,
            leftAction, rightAction, selectedRowsPublisher);
      this.mainPanel.add(this.circuitTable.getComponent(), "Center");
      this.mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6,
               6));
      // Selection changes in the table view reach SelectionChangeListener, which receives this
      // panel.
      this.circuitTable.getTable().getSelectionModel().addListSelectionListener(
            new CircuitSelectionRefresher(this));
   }

   /**
    * @return the publisher for the selectable connections
    */
   public static ValueSource2 buildSourcePublisher(
            final Scope source,
            final InterfaceType type) {
      final ObjectBinding selectable = new ObjectBinding(source);
      return new ConvertedValue(selectable,
               new ServiceFilterFunction(type));
   }

   /**
    * @return the publisher for the table entries
    */
   public static ValueSource2 buildEntryPublisher(
            final Scope source) {
      final ValueSource2 synchTable = SynchChannels.getSynchTable(source);
      final FunctionPublisher synchPublisher =
               new FunctionPublisher(new ParentFunction(
                        synchTable), synchTable);
      return synchPublisher;
   }

   /**
    * @return the view
    * @see ViewHost2#getView()
    */
   public final Component getComponent() {
      return mainPanel;
   }

   /**
    * Retrieves component used for connection context.
    *
    * @return Component
    */
   private JComponent getContentComponent() {
      if (connectable == null) {
         return connectionContext.getComponent();
      }
      return mainPanel;
   }

   /**
    * Binds data model to table panel.
    *
    * @param source
    *           source model
    * @param data
    *           data model
    * @param key
    *           circuit key
    */
   public final void bind(final Scope source, final Table data,
            final CircuitKey key) {
      // Set before anything else, so getSelectedRow and the listeners see the new table as soon as
      // it is shown.
      this.selectedRows = data;
      // The notice card shows only when the sub-connectable is enabled and the circuit type is
      // ethernetAndTdm. Any other key shows the "DPP" detail card, for example an enabled
      // sub-connectable of another type.
      boolean showCards = key.getSubConnectable().isEnabled() && key.getCircuitType() ==
           InterfaceType.ethernetAndTdm;
      cardLayout.showOnly(cardPanel, showCards ? ConnectableTablePanel.cardKey
            : "DPP");


      // The table gets the data first, then the updater gets its source. Only then is the updater
      // bound to re-run when the table or validity changes.
      circuitTable.setData(data);
      actionHandler.setSource(data);
      final ShowingBinder peer = selectionWidget;
      final JPanel boundPanel = mainPanel;
      final Observable[] deps = new Observable[] { data, validPublisher };
      final ActionButtonsUpdater updater = actionHandler;
      peer.bindAll(deps, boundPanel, updater);

      final ValueSource2 rangeValue = RangeAllocator2.getRangeOf(data);
      // The child scope for the key's context id feeds the circuit-key publisher, the cached uni
      // flag and the capacity mapping. The synch keys and range come from the parent scope.
      final Scope sourceScope = source.getChild(key.getContextId());
      final ValueSource2 circuitRange =
               RangeAllocator2.getRangeFor(source, key);
      final ValueSource2 circuitKey2 = key.createPublisher(sourceScope);
      final ValueSource2 synchKey2 = SynchChannels.getSynchKeys(source);
      detailsView.bindLinks(rangeValue, circuitRange, synchKey2, circuitKey2);
      final ValueSource2 connUniFlag =
               SettingsPanel6.buildCachedValue(sourceScope,
                        key.getSubConnectable());

      final Mapping capLookup = Mapping.forScope(sourceScope);

      final ValueSource2 baseDownStream = SynchChannels.getSynchKeys(source);

      // The endpoints are recomputed from the synch keys through ConvertedValueFunction. The
      // display-size function, the downstream function and the detail panel all reuse them.
      final ConvertedValueFunction downStreamFunc =
               new ConvertedValueFunction(
                        this, key,
                        baseDownStream);
      final ValueSource2 endpoints =
               new FunctionPublisher(downStreamFunc, baseDownStream);
      final DisplaySizeConverterFunction displayFunction =
               new DisplaySizeConverterFunction(
                        ConnectableTablePanel.this,
                        key, capLookup, endpoints);
      final ValueSource2 typeRoles = capLookup.getTypeRoles();
      final PassThroughFunction upStreamFunc =
               new PassThroughFunction(
                        this, displayFunction, typeRoles, endpoints);
      // Upstream and spare are lookups on the capacity mapping for this key, re-evaluated when the
      // mapping's upstream or spare sources change. Bitrate is derived from the row table itself.
      final ValueSource2 upstream =
               new FunctionPublisher(new LookupOrDefaultFunction(
                        this, capLookup, key), capLookup.getUpstreamSource());
      final ValueSource2 bitrate =
               new FunctionPublisher(
                        new ConnectedRangeValuesFunction(
                                 this,
                                 data), data);
      final ValueSource2 spare =
               new FunctionPublisher(
                        new LongLookupFunction(this, key,
                                 capLookup), capLookup.getSpareSource());

      // Six sources are passed in this fixed order: upstream, bitrate, endpoints, downstream, uni
      // flag, spare.
      detailPanel.setSources(upstream, bitrate, endpoints, upStreamFunc, connUniFlag,
            spare);

      final ValueSource2 decoratedConnectable =
               new ConnectableSource(sourcePublisher, enabledPublisher,
                        filterPublisher).getConnectables();
      final ValueSource2 alternateTable =
               SynchChannels.getSynchTable(source);
      final ValueSource2 rangePublisher =
               RangeAllocator2.getConnectableRange(source, new FunctionPublisher(
                        new ConnectableProvider(this), enabledPublisher));
      final ValueSource2 missingItems = MissingItemsOperator.create(source);
      // toggleBox is enabled only when selectedRowsPublisher is true and the inverted filter over
      // decoratedConnectable is also true.
      final ValueSource2 buttonPub = LogicalAnd.and(
            selectedRowsPublisher,
            Filters.wrapFilterInverted(decoratedConnectable));
      toggleBox.bindCommandWithDefault(new DialogLauncher(this,
            decoratedConnectable, alternateTable, rangePublisher,
            missingItems, synchKey2), buttonPub);
   }

   /**
    * Determines row indexes for use to select all.
    *
    * @param table
    *           source table
    * @return int[]
    */
   public static int[] rowIndexes(final Table table) {
      // Stays 0 unless the table is both loaded and has a value, so an unbound or empty table
      // yields an empty array.
      int size = 0;
      if (table.isLoaded() && table.hasValue()) {
         size = table.getRowCount();
      }

      final int[] indexes = new int[size];
      // Fills 0..size-1 in order. For a loaded table with 3 rows the result is {0, 1, 2}.
      for (int index = 0; index < size; index++) {
         indexes[index] = index;
      }
      return indexes;

   }

   /**
    * Determines if connected.
    *
    * @return boolean
    */
   public final boolean isActive() {
      // False when no connectable is selected. Otherwise it casts the selected value to PortInfo
      // and asks CircuitPanel whether its connectable is eligible.
      return enabledPublisher.hasValue()
            && CircuitPanel.isEligible((((PortInfo) enabledPublisher
                  .getValue()).getConnectable()));
   }

   /**
    * Busy while the selected connectable is not known yet; the table columns stay disabled
    * meanwhile.
    */
   final boolean isBusy() {
      return !enabledPublisher.hasValue();
   }

   /** The circuits are shown in one table, both ends together. */
   public final wmt.common.framework.ViewMode getMode() {
      return wmt.common.framework.ViewMode.COMBINED;
   }

   /**
    * Retrieves keyHandler.
    *
    * @return WidgetBinder
    */
   public final WidgetBinder getKeyHandler() {
      return keyHandler;
   }

   /**
    * Returns the single selected row of the bound table, or null when not
    * exactly one row inside the bound data is selected.
    */
   static RowMap getSelectedRow(final ConnectableTablePanel panel) {
      final JTable table = panel.circuitTable.getTable();
      // A selection of none gives count 0 and row -1, and several rows give a count above 1; both
      // return null. The row bound also rejects a view row past the end of the bound table.
      final int selectedRowCount = table.getSelectedRowCount();
      final int selectedRow = table.getSelectedRow();
      if (selectedRowCount == 1 && selectedRow < panel.selectedRows.getRowCount()) {
         return new RowMap(panel.selectedRows, selectedRow);
      }
      return null;
   }

   /**
    * The select button's listener: selects every row of the bound table in the circuit table.
    * Nested, as the package's other RefreshActionListeners serve other panels.
    */
   private static final class RefreshActionListener implements java.awt.event.ActionListener {
      private final ConnectableTablePanel panel;

      RefreshActionListener(final ConnectableTablePanel panel) {
         this.panel = panel;
      }

      public final void actionPerformed(final java.awt.event.ActionEvent event) {
         final JTable table = panel.circuitTable.getTable();
         final int[] rows = rowIndexes(panel.selectedRows);
         table.clearSelection();
         for (int i = 0; i < rows.length; i++) {
            table.addRowSelectionInterval(rows[i], rows[i]);
         }
      }
   }

   /**
    * Selects the first row of the circuit table whose cell in a column holds a value: the same
    * value, or a range that contains the number.
    */
   static final class RowSelector {
      private final ConnectableTablePanel panel;

      RowSelector(final ConnectableTablePanel panel) {
         this.panel = panel;
      }

      final void select(final int column, final Object value) {
         final JTable table = panel.circuitTable.getTable();
         for (int row = 0; row < table.getRowCount(); row++) {
            final Object cell = table.getValueAt(row, column);
            if (value.equals(cell) || cell instanceof ValueRange && value instanceof Integer
                     && ((ValueRange) cell).getRange().contains(((Integer) value).intValue())) {
               table.setRowSelectionInterval(row, row);
               return;
            }
         }
      }
   }
}
