/*
 * Builds a grid-bag status panel for synchronization on a device scope. The panel holds a table of
 * rows (sink, mode, state, received and transmitted quality levels, wait-to-restore time and a
 * status binding) and, for each framework context, a configuration row and a status row bound to
 * live values. For a multi-framework device the panel, together with a ListRefresher over the slot
 * root source, is handed to a ShowingBinder. Otherwise addRows runs at once for the device's own
 * framework.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import portal.config.ethernet.ce.SynchEthPanel;
import portal.publishers.FunctionPublisher;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ReadOnlyValueField;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;
import syviza.definition.Tables.NetSyncStatus;

public final class SyncStatusPanel implements PanelProvider
{
	final JPanel panel;
	private final Callback model;
	private final Scope device;
	private static Class statusClass;

	public SyncStatusPanel(Scope scope)
	{
		panel = PanelFactory.createGridBagPanel();
		model = new Callback(CacheOptions.createHidden());
		device = scope.withWrapper();
		new HierarchyWatcher(device.queryFirst(MibDefinitions.syncStatus), panel);
		EditableTableCell sinkCell = new EditableTableCell(Messages.sinkLabel.join(new String[0]), SynchEthPanel.defaultSink);
		sinkCell.setEditable(0, false);
		model.addRow(sinkCell);
		model.addRow(new EditableTableCell(Messages.modeLabel.join(new String[0]) + "/" + LocalizedText.modeSuffix.join(new String[0]), MibDefinitions.syncMode, false));
		Class statusType;
		// The component type of the NetSyncStatus interface is computed on the first construction
		// and kept in a static field for later ones.
		if ((statusType = statusClass) == null)
		{
			statusType = new Tables.NetSyncStatus[0].getClass().getComponentType();
			statusClass = statusType;
		}
		// The proxy's accessor results are passed as each row's second argument, where the other
		// rows pass definitions such as MibDefinitions.syncMode.
		Tables.NetSyncStatus status = (Tables.NetSyncStatus) TableProxyHandler.createProxy(statusType);
		model.addRow(new EditableTableCell(LocalizedText.state.join(new String[0]), status.state()));
		model.addRow(new EditableTableCell(LocalizedText.rxQl.join(new String[0]), status.ssmRxQl()));
		model.addRow(new EditableTableCell(LocalizedText.txQl.join(new String[0]), status.ssmTxQl()));
		model.addRow(new DecimalColumnEditor(LocalizedText.waitToRestoreTime.join(new String[0]), status.waitToRestoreTime()));
		model.addRow(SynchEthPanel.statusBinding(device));
		if (device.isMulti())
		{
			ValueSource2 rootSource = SlotProtectionManager.createRootSource(device);
			new ShowingBinder().bind(rootSource, panel, new ListRefresher(this, rootSource));
			return;
		}
		else
		{
			// A single-framework device gets its rows built immediately for its own framework id.
			addRows(Arrays.asList(new ContextId[] {
			            device.getFramework()
			        }));
			return;
		}
	}

	protected final void addRows(List rows)
	{
		// One row counter serves both loops, so all configuration rows come first, then all status
		// rows, then the table at the next free row. For example, two frameworks give
		// configuration rows 0 and 1, status rows 2 and 3, and the table at row 4.
		int row = 0;
		for (Iterator i = rows.iterator(); i.hasNext();)
		{
			ContextId frameworkId = (ContextId) i.next();
			Scope context = device.withFramework(frameworkId);
			ReadOnlyValueField field = new ReadOnlyValueField();
			// The label is the framework's mapped name followed by the configuration caption.
			LabelWidget label = new LabelWidget(LabelText.combine(Mapping.of(context).getName(), " " + Messages.configLabel.join(new String[0])));
			PanelFactory.addLabeledRow(panel, label.getComponent(), field.getComponent(), row++);
			ValueSource2 source = device.withFramework(frameworkId).queryRaw(MibDefinitions.configValue);
			// The publisher pairs ConfigValueSupplier with the raw configuration source it reads,
			// and the read-only field displays the result.
			FunctionPublisher publication = new FunctionPublisher(new ConfigValueSupplier(this, source), source);
			field.bind(publication, null);
		}
		for (Iterator i = rows.iterator(); i.hasNext();)
		{
			ContextId frameworkId = (ContextId) i.next();
			Scope context = device.withFramework(frameworkId);
			ReadOnlyValueField field = new ReadOnlyValueField();
			LabelWidget label = new LabelWidget(LabelText.combine(Mapping.of(context).getName(), " " + LocalizedText.statusColon.join(new String[0])));
			PanelFactory.addLabeledRow(panel, label.getComponent(), field.getComponent(), row++);
			ValueSource2 source = device.withFramework(frameworkId).queryRaw(MibDefinitions.statusValue);
			// The status rows follow the same pattern, using the status value and
			// ConfigValueSupplierB.
			FunctionPublisher publication = new FunctionPublisher(new ConfigValueSupplierB(this, source), source);
			field.bind(publication, null);
		}
		// The table spans both grid columns and fills its cell below the labeled rows.
		panel.add(model.getComponent(), new GridConstraints(0, row, (byte) 0).span(2, 1).fill().build());
	}

	public final JPanel getPanel()
	{
		return panel;
	}
}
