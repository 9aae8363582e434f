/*
 * Builds the port configuration screen: a queue priority combo box, a column set over the port
 * rows, and an Ethernet port panel, all placed in a form grid. The port rows come from the model's
 * row source and are exposed through a typed config proxy. Buffer profile data is adapted onto
 * those rows and remapped by the split map. The result is then tied to the current port value and
 * wrapped as the typed buffer table. The toolbar columns and the combo box both read from that
 * final buffer table, and getComponent returns the assembled panel.
 */
package portal.config.ethernet.ce;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.ConstantValue;
import portal.publishers.Table;
import portal.publishers.TableSource;
import portal.publishers.ValueSource2;

import unnamed.AlwaysAcceptFilter2;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.ChoiceCellEditor;
import unnamed.ColumnReader;
import unnamed.DecimalColumnEditor;
import unnamed.DependentTable;
import unnamed.EditableTableCell;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.MessageStrings;
import unnamed.MultiLineHeaderRenderer;
import unnamed.Scope;
import unnamed.RenderedColumn2;
import unnamed.TableEditorPanel;
import unnamed.AllEqualPublisher;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

public final class Gev3PortConfigPanel
  implements portal.ui.widgets.ComponentProvider {
  /**
   * Offers the PRIORITY, UNIFORM and INVERSE profile kinds. Its value is bound to the combined
   * queue priority of the buffer rows.
   */
  private final portal.ui.widgets.ComboBoxField portSelector;
  private ManagedPanel panel = new ManagedPanel(new FormLayout());
  /**
   * Holds the editor columns, the row filter and the buffer table shown in the grid. It is created
   * with default cache options minus stickiness.
   */
  private final Callback toolbar = new Callback(null, CacheOptions.createDefault().withoutSticky());
  // Lazily cached table interface classes used for the table proxies
  private static Class partialTableType;
  private static Class portConfigTableType;
  private static Class bufferTableType;

  public Gev3PortConfigPanel(Scope model, boolean protectionEnabled) {
    EthernetPortPanel portPanel = new EthernetPortPanel(model);
    portal.publishers.CombinedTable rowTable = new portal.publishers.CombinedTable(PortSources.rowSource(model));
    // Each proxy type is the component type of an empty array. It is stored in a static field on
    // first use, so later panels skip the lookup. A repeated lookup stores the same Class again.
    Class configType = portConfigTableType;
    if (configType == null) {
      configType = new CePortAndChannelTable.CePortConfigTable[0].getClass().getComponentType();
      portConfigTableType = configType;
    }
    // The proxy gives typed column access over the combined row table built from the model's row
    // source.
    CePortAndChannelTable.CePortConfigTable configTable = (CePortAndChannelTable.CePortConfigTable) portal.publishers.TableProxyHandler.createProxy(rowTable, configType);
    Tables.BufferProfileTable bufferProfileTable = BufferProfile.getBufferProfileTable(model);
    // Pairs each configured port row with the model's buffer profile table. This panel is passed
    // in along with both tables.
    BufferProfileAdapter bufferProfileAdapter = new BufferProfileAdapter(this, configTable, bufferProfileTable);
    Class partialType = partialTableType;
    if (partialType == null) {
      partialType = new CeAdvancedPortConfigWidget.PartialTable[0].getClass().getComponentType();
      partialTableType = partialType;
    }
    CeAdvancedPortConfigWidget.PartialTable partialTable = (CeAdvancedPortConfigWidget.PartialTable) portal.publishers.CombinedTable.combine(partialType, bufferProfileAdapter);
    Class bufferType = bufferTableType;
    if (bufferType == null) {
      bufferType = new CeAdvancedPortConfigWidget.PortBufferTable[0].getClass().getComponentType();
      bufferTableType = bufferType;
    }
    CeAdvancedPortConfigWidget.PortBufferTable bufferColumns = (CeAdvancedPortConfigWidget.PortBufferTable) portal.publishers.TableProxyHandler.createProxy(bufferType);
    // Splits the buffer profile column into the queue priority and buffer size columns using
    // BufferProfile's split map. The two ProfileKind values and the two SizeCategory values are
    // handed to the transform as given.
    TableSource mappedTable = RowMappingTransform.create(partialTable, bufferColumns.bufferProfile(), bufferColumns
      .queuePriority(), bufferColumns
      .bufferSize(), BufferProfile
      .createSplitMap(), ProfileKind.CUSTOM, ProfileKind.UNIFORM, SizeCategory.CUSTOM, SizeCategory.MEDIUM);

    ValueSource2 portValue = PortSources.valueSource(model);
    // The size, result and combine types all read the same cached PortBufferTable field. Each of
    // these checks only assigns it if it is still null, so all three end up with one Class.
    Class sizeType = bufferTableType;
    if (sizeType == null) {
      sizeType = new CeAdvancedPortConfigWidget.PortBufferTable[0].getClass().getComponentType();
      bufferTableType = sizeType;
    }
    CeAdvancedPortConfigWidget.PortBufferTable sizeColumns = (CeAdvancedPortConfigWidget.PortBufferTable) portal.publishers.TableProxyHandler.createProxy(sizeType);
    Class resultType = bufferTableType;
    if (resultType == null) {
      resultType = new CeAdvancedPortConfigWidget.PortBufferTable[0].getClass().getComponentType();
      bufferTableType = resultType;
    }
    Class combineType = bufferTableType;
    if (combineType == null) {
      combineType = new CeAdvancedPortConfigWidget.PortBufferTable[0].getClass().getComponentType();
      bufferTableType = combineType;
    }
    // Ties the combined, remapped buffer table to the current port value. The port value is read
    // through a column reader on the port column, and the buffer size column is passed as the
    // dependent column.
    DependentTable dependentTable = new DependentTable(portal.publishers.CombinedTable.combine(combineType, mappedTable), new ColumnReader(PortSources.portColumn), portValue, sizeColumns.bufferSize());

    CeAdvancedPortConfigWidget.PortBufferTable bufferTable = (CeAdvancedPortConfigWidget.PortBufferTable) portal.publishers.TableProxyHandler.createProxy(new portal.publishers.CombinedTable(dependentTable), resultType);

    // Clearing first means the column set holds only what this constructor adds.
    this.toolbar.clear();
    this.toolbar.add(new TableEditorPanel(PortSources.portColumn).withSort(0, false));
    this.toolbar.add(new EditableTableCell(LocalizedText.nameTitle.join(new String[0]), MibDefinitions.topologyChanges, true, new AlwaysAcceptFilter2()));

    // Safety startup timer column edited as a decimal, with 64 and 10000 passed as its limits.
    this.toolbar.add(new DecimalColumnEditor(MessageStrings.safetyStartupTimerTitle.join(new String[0]), MibDefinitions.safetyStartupTimerFiring, 64, 10000, 2).withSort(0, false));
    this.toolbar.add(new RenderedColumn2(MessageStrings.flowControlTitle.join(new String[0]), PortSources.configView.enableFlowControl()), 50, ConstantValue.TRUE);

    this.toolbar.add(new RenderedColumn2(MessageStrings.stormControlTitle.join(new String[0]), PortSources.configView.stormCtlEnable()), 50, ConstantValue.TRUE);

    this.toolbar.add(new RenderedColumn2(MessageStrings.saveAsTitle.join(new String[0]), MibDefinitions.saveAs).withSort(30, false));

    // Reduces the queue priority column over all buffer table rows to one published value, with
    // CUSTOM passed as the alternative value.
    ValueSource2 queuePriority = AllEqualPublisher.create(bufferTable, bufferTable.queuePriority(), ProfileKind.CUSTOM);

    // CUSTOM is not among the offered choices, even though the bound value can be CUSTOM.
    this.portSelector = new portal.ui.widgets.ComboBoxField(null, ConstantValue.of(new ProfileKind[]{ProfileKind.PRIORITY, ProfileKind.UNIFORM, ProfileKind.INVERSE }), queuePriority);

    // The buffer size column is edited by choosing among SMALL, MEDIUM and LARGE.
    this.toolbar.add(new ChoiceCellEditor(MessageStrings.bufferSizeTitle.join(new String[0]), bufferTable.bufferSize(), new SizeCategory[] { SizeCategory.SMALL, SizeCategory.MEDIUM, SizeCategory.LARGE }).withSort(0, false));
    // Rows are filtered according to the protection flag given to the constructor.
    this.toolbar.addFilter(new ProtectionFilter(this, protectionEnabled));

    // The multi-line header renderer is installed on the table before the buffer table is added as
    // the column set's data.
    MultiLineHeaderRenderer.install(this.toolbar.getTable());
    this.toolbar.add(bufferTable);

    // The label sits flush against the combo box.
    JLabel queuePriorityLabel = new JLabel(new StringBuffer().append(MessageStrings.queuePriorityLabel.join(new String[0])).append(": ").toString(), SwingConstants.RIGHT);

    // Grid placement: the label goes at (0,0) and the combo at (1,0). The toolbar at (0,1) and the
    // port panel at (0,2) each span two cells.
    this.panel.add(queuePriorityLabel, new GridConstraints(0, 0, (byte) 0).fillHorizontal().anchorWest().build());

    this.panel.add(this.portSelector.getCombo(), new GridConstraints(1, 0, (byte) 0).build());

    this.panel.add(this.toolbar.getComponent(), new GridConstraints(0, 1, (byte) 0).span(2, 1).fillVertical().build());

    this.panel.add(portPanel.getComponent(), new GridConstraints(0, 2, (byte) 0).span(2, 1).fillHorizontal().build());
  }

  public final JComponent getComponent() { return this.panel; }
}
