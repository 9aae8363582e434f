/*
 * Builds the auxiliary-port configuration panel. The model columns from AuxTableModel are wrapped
 * so that the async-rate column goes through AsyncRateValue, then fed with an alarm-aware row
 * publisher into a table widget. The constructor adds the columns, installs the row, edit and
 * portal filters, and lays out the table under a title with an info label above it. The helper
 * classes take this panel as owner and read its columns field when they are called, so that field
 * must be set before the table calls them. VisibilityUpdater switches between the table and the
 * label.
 */
package portal.config.auxcard;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.SwitchPublisher;
import portal.publishers.TableProxyHandler;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import portal.publishers.ConstantValue;
import portal.publishers.CompositeTable2;
import portal.ui.widgets.ShowingBinder;

import unnamed.RenderedColumn;
import unnamed.EventOidTable;
import unnamed.LocalizedText;
import unnamed.IntHolder;
import unnamed.AuxPortType;
import unnamed.Callback;
import unnamed.DecimalColumnEditor;
import unnamed.MultiLineHeaderRenderer;
import unnamed.ObjectBinding;
import unnamed.Scope;
import unnamed.EnumerationSetRenderer;
import unnamed.ManagedObjectTracker;
import unnamed.RowCountPublishers;
import unnamed.PanelProvider;
import unnamed.PanelFactory;
import unnamed.Messages;
import unnamed.ActiveAlarmsTable;
import unnamed.RenderedColumn2;
import unnamed.EnumBase;
import unnamed.EditableTableCell;
import unnamed.ChoiceCellEditor;
import unnamed.EventRowsPublisher;
import unnamed.TableCellEditorRenderer;
import unnamed.NetworkMode;

import wmt.common.framework.StatusStyles;
import wmt.common.gui.utilities.Icons;

import syviza.definition.ClockPhaseMode;
import syviza.definition.ClockSourceMode;

public final class AuxCardPanel implements PanelProvider {

   private final JPanel panel = new JPanel(new BorderLayout());
   /**
    * Proxy over the overridden model columns; AsyncRateFilter, RowEditFilter, MaxRateGetter and
    * VisibilityUpdater read it through their owner.
    */
   AuxPluginColumns columns;
   private Callback table;
   private final ShowingBinder tableHelper = new ShowingBinder();
   private Scope context;
   final JLabel emptyLabel = new JLabel(LocalizedText.noAuxiliaryPorts.join(new String[0]), Icons.INFO.getIcon(), SwingConstants.LEFT);
   JPanel tablePanel;
   private static Class columnsClass;


   public AuxCardPanel(Scope scope) {
      super();
      // Starts hidden, and VisibilityUpdater later shows it only when the columns have a value and
      // no rows.
      this.emptyLabel.setVisible(false);
      this.context = scope;
      AuxPluginColumns modelColumns = AuxTableModel.create(scope);
      OverrideTable overrides = new OverrideTable(modelColumns);
      // Replaces the async-rate column's evaluation and assignment with AsyncRateValue, so
      // non-async ports show DEFAULT_RATE and reject rate edits.
      overrides.putOverride(modelColumns.asyncPortRate(), new AsyncRateValue(this, modelColumns));
      // interface class for the proxy, resolved once and cached
      Class c = columnsClass;
      if(c == null) {
         // The component type of an empty array of the interface is the interface's own Class
         // object.
         c = new AuxPluginColumns[0].getClass().getComponentType();
         columnsClass = c;
      }

      this.columns = (AuxPluginColumns)TableProxyHandler.newProxy(overrides, c);
      // EventRowsPublisher.flagOne is the same key that the last table column renders.
      Table rows = EventRowsPublisher.create(RowCountPublishers.create(this.columns), new ActiveAlarmsTable(this.context, (byte)0), EventOidTable.INSTANCE, EventRowsPublisher.flagOne);
      CompositeTable2 model = new CompositeTable2(rows, this.columns);
      this.table = new Callback(model);
      this.table.setSource(model);
      // Links the proxied columns to this panel, with VisibilityUpdater as the callback that
      // toggles tablePanel and emptyLabel.
      this.tableHelper.bind(this.columns, this.panel, new VisibilityUpdater(this));
      // Must follow the assignment of this.table, because addRowTableColumns adds its columns to
      // it.
      this.addRowTableColumns();
      this.table.setRowFilter(new AsyncRateFilter(this));
      this.table.setEditFilter(new RowEditFilter(this));
      this.table.addPortalFilter(new NoOpListener(this));
      this.tablePanel = new JPanel(new BorderLayout());
      this.tablePanel.add(new JLabel(Messages.auxPortsTitle.join(new String[0])), "North");
      this.tablePanel.add(this.table.getComponent(), "Center");
      // The info label sits in the north, while tablePanel, added without a constraint, goes to
      // BorderLayout's center.
      this.panel.add(PanelFactory.createWestPanel(this.emptyLabel), "North");
      this.panel.add(this.tablePanel);
   }

   /**
    * Turns every AuxPortRate enumeration value into an IntHolder by parsing its text as an
    * integer, in the order that allValues returns them; for example, a value whose text is 9600
    * becomes IntHolder(9600), while a non-numeric text makes parseInt throw NumberFormatException.
    */
   private static List list() {
      ArrayList rates = new ArrayList();
      EnumBase[] values;
      int count = (values = syviza.definition.AuxPortRate.descriptor.allValues()).length;

      for(int j = 0; j < count; ++j) {
         EnumBase value = values[j];
         rates.add(new IntHolder(Integer.parseInt(value.getText())));
      }

      return rates;
   }

   /**
    * Adds the table columns one by one, each reading from the proxied columns, then installs the
    * multi-line header renderer on the finished table.
    */
   private void addRowTableColumns() {
      AuxPortType[] portTypes = new AuxPortType[]{AuxPortType.ASYNC, AuxPortType.SYNC};
      // Function choices switch, by the scope's object binding, between offering only LOCAL and
      // offering both LOCAL and NETWORK.
      SwitchPublisher functionChoices = new SwitchPublisher(ObjectBinding.ofScope(this.context), ConstantValue.of(new NetworkMode[]{NetworkMode.LOCAL}), ConstantValue.of(new NetworkMode[]{NetworkMode.LOCAL, NetworkMode.NETWORK}));
      ClockSourceMode[] clockSources = new ClockSourceMode[]{ClockSourceMode.EXTERNAL, ClockSourceMode.INTERNAL};
      ClockPhaseMode[] clockPhases = new ClockPhaseMode[]{ClockPhaseMode.FALLING, ClockPhaseMode.RISING};
      this.table.addColumn(new DecimalColumnEditor(LocalizedText.portPadded.join(new String[0]), this.columns.port(), false), 10);
      this.table.addColumn(new RenderedColumn2(Messages.commissioned.join(new String[0]), this.columns.portCommissioned()), 10);
      this.table.addColumn(new EditableTableCell(LocalizedText.nameTitle.join(new String[0]), this.columns.portName()));
      this.table.addColumn(new ChoiceCellEditor(Messages.function.join(new String[0]), this.columns.function(), functionChoices), 50);
      this.table.addColumn(new ChoiceCellEditor(Messages.portType.join(new String[0]), this.columns.portType(), portTypes, true), 50);
      // Rate choices are the parsed AuxPortRate list, and MaxRateGetter hands the editor each
      // row's maxRate value.
      this.table.addColumn(new TableCellEditorRenderer(Messages.asyncPortRate.join(new String[0]), this.columns.asyncPortRate(), ConstantValue.ofList(list()), true, new MaxRateGetter(this)), 10);
      this.table.addColumn(new ChoiceCellEditor(Messages.syncInClockSource.join(new String[0]), this.columns.syncInClockSource(), clockSources, true), 60);
      this.table.addColumn(new ChoiceCellEditor(Messages.syncRxClockPhase.join(new String[0]), this.columns.syncRxClockPhase(), clockPhases, true), 60);
      this.table.addColumn(new ChoiceCellEditor(Messages.syncTxClockPhase.join(new String[0]), this.columns.syncTxClockPhase(), clockPhases, true), 60);
      this.table.addColumn(new ChoiceCellEditor(Messages.formatOptions.join(new String[0]), this.columns.formatOptions(), ManagedObjectTracker.createStatsPublisher(this.context)), 152);
      // Shows the flag stored under EventRowsPublisher.flagOne, the key also passed to the row
      // publisher in the constructor.
      this.table.addColumn(new RenderedColumn(LocalizedText.ordered.join(new String[0]), EventRowsPublisher.flagOne, new EnumerationSetRenderer(StatusStyles.DEFAULT, 1)), 10);
      MultiLineHeaderRenderer.install(this.table.getTable());
   }

   public final JPanel getPanel() {
      return this.panel;
   }
}
