/*
 * Builds the Ethernet diagnostics page inside one root panel. The constructor derives every shared
 * publisher and table from the given source and node, then calls rebuild, which clears root and
 * lays out a status panel, a port filter panel and a port pair table. Each model update calls
 * rebuild again, so the whole layout is rebuilt over the same shared sources. The static helpers
 * build per-slot detail panels and port pair rows from a view's package-visible fields.
 * seriesPublisher turns a grabber's byte series into the scaled series that the throughput chart
 * draws.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.MatchingRow;
import portal.publishers.Observable;
import portal.publishers.PairRatioValue;
import portal.publishers.ProductReducer;
import portal.publishers.RemoteTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SingleColumnTable;
import portal.ui.widgets.HierarchyWatcher;

import unnamed.ArrayUtil;
import unnamed.CachedPublisherFactory;
import unnamed.CounterTableModel;
import unnamed.DacPerformanceDataGrabber;
import unnamed.DetailRow;
import unnamed.DiagnosticsView;
import unnamed.EthernetFilterPanel;
import unnamed.FormLayout;
import unnamed.StatusLabel;
import unnamed.HierarchyNode;
import unnamed.IntHolder;
import unnamed.ItemProvider2;
import unnamed.ProcessorFactory;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PortDetailsModel;
import unnamed.PortHeaderPanel;
import unnamed.PortTableFactory;
import unnamed.PortalPublisherService;
import unnamed.PublisherSource;
import unnamed.RemoteQuery;
import unnamed.RowBorder;
import unnamed.DottedValue;
import unnamed.Scope;
import unnamed.ServerPublishers;
import unnamed.Slot;
import unnamed.SlotEntry;
import unnamed.SpacerPanel;
import unnamed.JoinedTable;
import unnamed.ThroughputChart;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.BackgroundPainter;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.sensormodels.PortStatsModel;
import wmt.common.sensormodels.StatisticDescriptor;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * This class shows the Ethernet page.
 */
public final class EthernetDiagnosticsView implements DiagnosticsView {
	/**
	 * Returned by getView and refilled in place by rebuild, so callers keep one component across
	 * updates.
	 */
	ManagedPanel root = new ManagedPanel(new BorderLayout());
	/**
	 * Static, so one instance is shared by every view.
	 */
	public static ItemProvider2 updateListener = new ProcessorFactory();
	/**
	 * Only the _x element of the pair from CachedPublisherFactory.newPair is kept; every other
	 * source in this class is built on top of it.
	 */
	final PublisherSource context;
	final HierarchyNode session;
	/**
	 * Scope over context and session; filterSource, visibleSource, linkStatus and speedSource are
	 * all queried through it.
	 */
	final Scope dataSource;
	final UnitType componentType;
	/**
	 * Read at row 0 for the system slot in createSlotPanel, and joined with speedSource in
	 * createPortRow.
	 */
	final Table linkStatus;
	/**
	 * Port pair table built by PortPairSource.createSource from dataSource.
	 */
	final Table speedSource;
	final ServerPublishers statusModel;
	/**
	 * Filtered with speedSource in rebuild and with single rows in the static helpers.
	 */
	final EthernetStatePublisher tableModel;
	final PortTableFactory filterSource;
	private final ValueSource2 visibleSource;
	
	/**
	 * Constructor -- create the view.
	 * @param source -- the publisher source
	 * @param node -- the reference component
	 */
	public EthernetDiagnosticsView(final PublisherSource source, final ModelNode node) {
		new JLabel(LocalizedText.unsentChanges.join(new String[] {  }), Icons.warning.getIcon(), SwingConstants.LEFT);
		this.context = (PublisherSource)CachedPublisherFactory.newPair(source)._x;
		this.session = StatusLabel.buildLocator(node);
		this.dataSource = new Scope(this.context, this.session);
		this.filterSource = PortTableFactory.fromScope(this.dataSource);
		this.visibleSource = PortalPublisherService.createWrappedPublisher(this.dataSource);
		// Type of the node's primary physical location; passed to each slot's performance data
		// grabber.
		this.componentType = node.getPhysicalComponentType(node.getPrimaryPhysicalLocation());
		this.statusModel = new ServerPublishers(this.context, this.session);
		this.linkStatus = EthernetSources.buildSource(this.dataSource);
		this.speedSource = PortPairSource.createSource(this.dataSource);
		// Gets its own Scope built from the same context and session, not the dataSource instance.
		this.tableModel = new EthernetStatePublisher(new Scope(this.context, this.session));
		// Runs last because rebuild reads statusModel, filterSource, visibleSource, tableModel and
		// speedSource, which must all be set by now.
		this.rebuild();
	}
	
	/**
	 * Re-build the view.
	 * Called by constructor and update.
	 */
	private void rebuild() {
		// Remove old components
		this.root.removeAll();
		// FormLayout grid: status at (0,0), filter at (0,1), pair table at (1,1) and a vertical
		// spacer at (0,2).
		final ManagedPanel content;
		(content = new ManagedPanel()).setLayout(new FormLayout());
		// Create the status panel
		content.add(new EthernetPanel3(this.statusModel).getPanel(), new GridConstraints(0, 0, (byte)0).insets(new Insets(0, 12, 12, 12)).build());
		// Create the port filter panel
		final EthernetFilterPanel ethernetFilterPanel = new EthernetFilterPanel(this.filterSource, this.visibleSource, new EthernetWidgetFactory(this));
		// The filter panel gets a widget factory holding this view, so rows it creates can read
		// the view's shared sources.
		content.add(ethernetFilterPanel.getComponent(), new GridConstraints(0, 1, (byte)0).growHorizontally().growVertically().build());
		// Create the port pair table, refreshed whenever the pairs or the filter change
		final Table table = this.tableModel.selectWithState(this.speedSource);
		final VcDetailsPanel vcDetailsPanel = new VcDetailsPanel(table, true);
		final ValueSource2 valueSource2 = this.filterSource.getSource();
		// The table and the current filter value both drive VisibilityUpdater, and the binding is
		// tied to root rather than to the detail panel.
		new ShowingBinder().bindAll(new Observable[] { table, valueSource2 }, this.root, new VisibilityUpdater(this, table, valueSource2, vcDetailsPanel));
		content.add(vcDetailsPanel.getComponent(), new GridConstraints(1, 1, (byte)0).growHorizontally().growVertically().build());
		content.add(new SpacerPanel(), new GridConstraints(0, 2, (byte)0).fillVertical().build());
		BackgroundPainter.apply(content, PortalLookAndFeel.getPanelBackground());
		this.root.add(content, "Center");
		// Needed after removeAll and add, so root lays out the new children when it is already on
		// screen.
		this.root.validate();
	}
	
	/**
	 * Create the series output.
	 * The series is multiplied by 8 and paired with the grabber's sensor source.
	 * @param grabber -- the data grabber
	 * @param descriptor -- the statistic descriptor
	 * @return the series output publisher
	 */
	static ValueSource2 seriesPublisher(final DacPerformanceDataGrabber grabber,final StatisticDescriptor descriptor) {
		// Raw per-descriptor series from the grabber, before scaling.
		final ValueSource2 a = grabber.getSeriesFor(descriptor);
		// ProductReducer multiplies the series by the constant 8, so a sample of 1250 becomes
		// 10000, turning bytes into bits.
		final FunctionPublisher bits = new FunctionPublisher(new ProductReducer(), a, new ConstantValue(8));
		final ValueSource2 sensorSource = grabber.createPerformanceSeries();
		// The bit series is paired with the grabber's performance series under the descriptor of
		// the grabber's result.
		return new PairRatioValue(bits, sensorSource, grabber.getResult().getDescriptor());
	}
	
	/**
	 * Get the view.
	 * @return the view
	 */
	public final JComponent getView() {
		// Always the same root instance, whose contents change on each rebuild.
		return this.root;
	}
	
	/**
	 * Handle update.
	 * @param event -- the changed model
	 */
	public final void update(final ModelEvent event) {
		// The event is not inspected; any model change rebuilds the whole page.
		this.rebuild();
	}

	/**
	 * Create the details panel for a slot.
	 * The system slot shows the link summary; other slots show throughput, RWPR summary and counters.
	 * @param view -- the view
	 * @param entry -- the slot entry
	 * @return the panel
	 */
	static JComponent createSlotPanel(final EthernetDiagnosticsView view, final SlotEntry entry) {
		// The system slot has no port of its own, so it shows the link summary and an unfiltered
		// pair table instead of per-port data.
		if(entry.getSlot() == Slot.SYSTEM) {
			// The system summary always reads the first row of linkStatus.
			final IndexedRow row = new IndexedRow(view.linkStatus, 0);
			final EthernetSources sources = new EthernetSources(view.context, view.session, row);
			final ManagedPanel panel;
			(panel = new ManagedPanel(new FormLayout()))
					.add(new LabeledRow(sources).getComponent(), new GridConstraints(0, 0, (byte)0).growHorizontally().growVertically().build());
			// Pair table filtered by an empty device value, with false passed where rebuild passes
			// true.
			panel.add(new VcDetailsPanel(view.tableModel.selectByDevice(ConstantValue.EMPTY), false).getComponent(), new GridConstraints(0, 2, (byte)0).fillHorizontal().growHorizontally().build());
			return panel;
		}
		final PortDetailsModel details = new PortDetailsModel(entry, new Scope(view.context, view.session));
		// A new grabber is made for each slot panel; the inbound and outbound series below both
		// come from this one grabber.
		final DacPerformanceDataGrabber grabber = new DacPerformanceDataGrabber(null, view.session, view.componentType, false, view.context, entry.getSlot(), 1000);
		// Both directions go through seriesPublisher, so both chart lines are multiplied by 8.
		final ThroughputChart chart = new ThroughputChart(seriesPublisher(grabber, PortStatsModel.inBytes), seriesPublisher(grabber, PortStatsModel.outBytes));
		final ServerPublishers statusModel = view.statusModel;
		final JComponent chartComponent = chart.getComponent();
		// The summary shares the view-wide statusModel but reads the series for this slot only.
		final JComponent summaryComponent = new RwprSummaryView(statusModel, statusModel.seriesFor(details.getSlot())).getPanel();
		// One string serves as both the table header and the column name given to
		// CounterTableModel, so the two always match.
		final String columnName = Messages.countersColumn.join(new String[] {  });
		final SingleColumnTable counters = new SingleColumnTable(new String[] { columnName }, Messages.countersTitle.join(new String[] {  }));
		final ObjectDef definition;
		final DottedValue index;
		// Virtual slots are indexed from 1, ports by their own index
		if(details.getSlot().isVirtual()) {
			definition = MibDefinitions.ethernetChannelStatistics;
			// Virtual index 0 becomes row index 1, index 3 becomes 4.
			index = new DottedValue(details.getSlot().getVirtualIndex() + 1);
		} else {
			definition = MibDefinitions.ethernetPortStatistics;
			index = new DottedValue(details.getSlot().getPortIndex());
		}
		// Query keyed by the session's device address, the chosen statistics table and the row
		// index.
		final RemoteQuery query = RemoteQuery.create(view.session.getAddress(), definition, index, 5000);
		// The cast assumes the service returns a RemoteTable for a RemoteQuery.
		final RemoteTable remoteTable = (RemoteTable)view.context.getService().lookup(query);
		counters.setModel(new CounterTableModel(remoteTable, columnName, counters.getColumns()));
		final JComponent countersComponent = counters.getComponent();
		final JPanel panel;
		(panel = new JPanel(new FormLayout()))
				.add(new PortHeaderPanel(details).getComponent(), new GridConstraints(0, 0, (byte)0).span(2, 1).fillHorizontal().build());
		panel.add(chartComponent, new GridConstraints(0, 1, (byte)0).margins(2, 4, 2, 0).span(2, 1).fillHorizontal().build());
		panel.add(summaryComponent, new GridConstraints(0, 2, (byte)0).margins(2, 4, 2, 0).fillHorizontal().build());
		panel.add(countersComponent, new GridConstraints(0, 3, (byte)0).span(2, 1).insets(new Insets(0, 4, 0, 0)).anchorTop().build());
		panel.add(new SpacerPanel(), new GridConstraints(0, 4, (byte)0).growBoth().build());
		panel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// The slot's observables drive PortDetailsUpdater, which gets the summary, counters and
		// chart so it can update them.
		new ShowingBinder().bindAll(details.getObservables(), panel, new PortDetailsUpdater(view, details, summaryComponent, countersComponent, chartComponent));
		// Each watcher pairs a visibility source with one component: the chart follows the slot
		// details, while counters and summary follow the shared statusModel.
		new HierarchyWatcher(details.getChartVisibility(), panel, chartComponent);
		new HierarchyWatcher(statusModel.getDetailsVisibility(), panel, countersComponent);
		new HierarchyWatcher(statusModel.getSummaryVisibility(), panel, summaryComponent);
		return panel;
	}

	/**
	 * Create the port pair row for a slot.
	 * @param view -- the view
	 * @param entry -- the slot entry
	 * @param selection -- the selection source
	 * @return the row
	 */
	static DetailRow createPortRow(final EthernetDiagnosticsView view, final SlotEntry entry, final ValueSource2 selection) {
		// Joins port pairs to link status through the two key functions, so one row carries both
		// pair and link columns.
		final Table joined = JoinedTable.join(view.speedSource, new PortPairKeyFunction(view), view.linkStatus, new LinkKeyFunction(view), null);
		final int port = entry.getSlot().getPortIndex();
		// Select the pair whose secondary port is this slot's port
		final ValueTable row = new MatchingRow(joined, MibDefinitions.portPairSecondary, new IntHolder(port), (Column[])ArrayUtil.concat(EthernetSources.requiredCodes, new ObjectDef[][] { PortPairSource.portTypes }));
		final EthernetSources sources = new EthernetSources(view.context, view.session, row);
		final PortPairSource pair = new PortPairSource(row);
		// Unlike rebuild, the state filter is applied to this one matched row.
		final JComponent component = new EthernetInfoPanel(sources, pair, view.tableModel.selectWithState(row)).getComponent();
		// PortMatchFunction combines the matched row with the selection; the watcher on root uses
		// the result for the info component.
		final FunctionPublisher match = new FunctionPublisher(new PortMatchFunction(view, selection, entry), row, selection);
		new HierarchyWatcher(match, view.root, component);
		final JComponent statistics = new PortStatisticsPanel(view.dataSource, entry).getComponent();
		final DetailRow detailRow;
		(detailRow = new DetailRow(entry, component, statistics)).getHeader().setBorder(new RowBorder(detailRow));
		return detailRow;
	}
}
