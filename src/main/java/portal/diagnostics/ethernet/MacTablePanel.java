/*
 * Builds a panel showing a MAC address table with a filter checkbox, refresh button, status line,
 * settings header and summary label. The constructor creates the widgets, lays them out in border
 * and grid panels, queries the MAC table through a scope derived with withWrapper and
 * withSyncFlag, builds a Table from a column template filtered by the dispatcher, and binds the
 * filter, status and summary widgets. setContentVisible shows or hides header, table and summary
 * together; content starts hidden and is then set from the data source's availability.
 */
package portal.diagnostics.ethernet;

import javax.swing.JButton;
import javax.swing.JPanel;

import portal.publishers.CombinedTable;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NoOpCallback;
import portal.publishers.PublishedValue;
import portal.publishers.StringConcat;
import portal.publishers.Table;
import portal.publishers.TableColumns;
import portal.publishers.TableFactory;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;

import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.DataView;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.LabeledField2;
import portal.ui.widgets.ShowingBinder;

import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.EditableTableCell;
import unnamed.LocalizedText;
import portal.config.ethernet.ce.PortTables;
import unnamed.Messages;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.PointJoiner;
import unnamed.Refreshable;
import unnamed.Scope;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class MacTablePanel implements PanelProvider {

  public MacTablePanel(Scope outerScope)
  {
    root = PanelFactory.createBorderPanel();
    summaryPanel = new LabelWidget();
    // Table widget with a hidden, writable cache; its four columns are added below and its Table
    // is set near the end of the constructor.
    tableModel = new Callback(CacheOptions.createHidden().withWritable());
    refreshButton = new JButton(LocalizedText.refresh.format(new String[0]), Icons.refresh.getIcon());
    statusField = new LabeledField2(null, Messages.tableStatus);
    filterBox = new CheckBoxField(Messages.filterLabel.format(new String[0]), (String) null);
    handler = new ParamWidgetAdapter(this);
    binder = new ShowingBinder();
    publisher = PortTables.createPortSource(outerScope);
    // The dispatcher starts with a PORT_MODE filter holding no values; the table and the summary
    // publisher share it, so both see the same filter.
    dispatcher = new PublishedValue(new MacAddressFilter(FieldKind.PORT_MODE, new Object[0], false));
    headerPanel = new EthernetSettingsPanel(handler, publisher, outerScope.getFramework());
    // An empty array's component type is the MacAdressTable class itself; it is cached in a static
    // field shared by all panels.
    if(tableColumnsClass == null)
      tableColumnsClass = new CeMacAddressTable.MacAdressTable[0].getClass().getComponentType();
    // The proxy's accessor calls supply the column references handed to each EditableTableCell.
    CeMacAddressTable.MacAdressTable beanProxy = (CeMacAddressTable.MacAdressTable)TableProxyHandler.createProxy(tableColumnsClass);
    tableModel.addColumn(new EditableTableCell(LocalizedText.vlanId.format(new String[0]), beanProxy.vid()));
    tableModel.addColumn(new EditableTableCell(Messages.macAddress.format(new String[0]), beanProxy.address(), false));
    tableModel.addColumn(new EditableTableCell(LocalizedText.portList.format(new String[0]), beanProxy.portMembersDisplay(), false));
    tableModel.addColumn(new EditableTableCell(Messages.status.format(new String[0]), beanProxy.status(), false));
    // This local summaryPanel shadows the field: it is the centre panel holding header, table and,
    // at its south, the LabelWidget field.
    JPanel summaryPanel = PanelFactory.createBorderPanel();
    JPanel filterGrid = PanelFactory.createGridBagPanel();
    JPanel statusGrid = PanelFactory.createGridBagPanel();
    root.setBorder(PanelFactory.createEmptyBorder());
    statusField.reset(false);
    statusField.getComponent().setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    PanelFactory.addLabeledRow(statusGrid, statusField.getLabel(), statusField.getComponent(), 0);
    PanelFactory.addLabeledRow(filterGrid, filterBox.getComponent(), null, 1);
    PanelFactory.addLabeledRow(filterGrid, refreshButton, null, 2);
    root.add(PanelFactory.createWestPanel(filterGrid), "North");
    root.add(PanelFactory.createWestPanel(statusGrid), "South");
    root.add(summaryPanel);
    // Content stays hidden until the data source availability is known.
    setContentVisible(false);
    refreshButton.setMnemonic('N');
    refreshButton.addActionListener(new ResetActionListener(this));
    summaryPanel.add(headerPanel.getComponent(), "North");
    summaryPanel.add(tableModel.getComponent());
    summaryPanel.add(PanelFactory.createWestPanel(this.summaryPanel.getComponent()), "South");
    Scope mainScope = outerScope.withWrapper();
    Scope scope = mainScope.withSyncFlag();
    // dataSource and dataView query the same MAC table object; dataView is bound to root through
    // the binder, while dataSource feeds the table builder.
    dataSource = scope.queryOn(new ConstantValue(new PointJoiner(), (byte)0), new ObjectDef[] {
      MibDefinitions.macTable
    });
    dataView = scope.queryTracked(true, new ObjectDef[] {
      MibDefinitions.macTable
    });
    binder.bind(dataView, root, new NoOpCallback());
    setContentVisible(dataSource.isAvailable());
    if(tableColumnsClass == null)
      tableColumnsClass = new CeMacAddressTable.MacAdressTable[0].getClass().getComponentType();
    // The template pairs the column class with a builder fed by the port publisher and dataSource;
    // the dispatcher filters its rows into unfilteredTable.
    TableColumns template = CombinedTable.create(tableColumnsClass, new MacAddressTableBuilder(publisher, dataSource));
    Table unfilteredTable = TableFactory.create(template, dispatcher);
    tableModel.setTable(unfilteredTable);
    filterBox.bind(scope.queryCountSync(MibDefinitions.macFilterEnabled, true));
    // The summary is recomputed from the template, the table and the dispatcher, so filter changes
    // reach the summary as well as the table.
    this.summaryPanel.setPublisher(new FunctionPublisher(new SummaryFunction(this, unfilteredTable, template), template, unfilteredTable, dispatcher));
    // The status field shows the MAC table status value joined into text.
    statusField.bind(StringConcat.concatOf(scope.querySync(MibDefinitions.macTableStatus, true)));
  }

  /**
   * Filter, refresh and status rows are outside this toggle and stay visible.
   */
  final void setContentVisible(boolean visible)
  {
    headerPanel.getComponent().setVisible(visible);
    tableModel.getComponent().setVisible(visible);
    summaryPanel.getComponent().setVisible(visible);
  }

  public final JPanel getPanel()
  {
    return root;
  }

  // Always shows the content, whatever the flag says.
  static void showContent(MacTablePanel panel, boolean visible)
  {
    panel.setContentVisible(true);
  }

  private static Class tableColumnsClass;
  private final ValueSource2 publisher;
  private final JPanel root;
  private final LabelWidget summaryPanel;
  private final Callback tableModel;
  private Table dataSource;
  private final JButton refreshButton;
  private final LabeledField2 statusField;
  private final CheckBoxField filterBox;
  /**
   * dispatcher and dataView are package-private, so classes in the same package can reach them.
   */
  final PublishedValue dispatcher;
  private final DataView handler;
  private final ShowingBinder binder;
  private final EthernetSettingsPanel headerPanel;
  Refreshable dataView;
}
