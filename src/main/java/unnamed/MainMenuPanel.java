/*
 * Builds a port table inside a Callback: the constructor defines its columns, widths, sorting and
 * listeners, and bind later supplies the data model. The model joins a gated table and a data
 * table from the scope. Two column keys are then overridden with computed values, and the result
 * is wrapped in a row filter. The two static NamedColumn keys connect both steps, because the
 * constructor registers cells under them and bind fills them. getComponent returns the Callback's
 * component, which shows no rows until bind has run.
 */
package unnamed;

import javax.swing.JComponent;

public final class MainMenuPanel
	implements portal.ui.widgets.ComponentProvider
{
	final Callback toolbar;
	/**
	 * This column and alternateFlag exist only as override keys. Since they are static, every
	 * instance and every bind call uses the same key objects, so the overrides in bind match the
	 * cells built in the constructor.
	 */
	private static portal.publishers.Column defaultFlag =
		new portal.publishers.NamedColumn(false);
	private static final portal.publishers.Column alternateFlag =
		new portal.publishers.NamedColumn(true);

	public MainMenuPanel()
	{
		toolbar = new Callback();
		// Columns wrapped in applySort get withSort(0, false), and the rest are added as they are.
		// Fixed columns also take a pixel width and an enabled source.
		this.toolbar.addColumn(
			applySort(
				new EditableTableCell(
					Messages.defaultColumnTitle.format(new String[0]),
					defaultFlag, false)));
		this.toolbar.addFixedColumn(
			new EditableTableCell(
				Messages.quantityColumnTitle.format(new String[0]),
				PublisherConstants.quantityPublisher, false),
			75,
			portal.publishers.ConstantValue.ENABLED);
		this.toolbar.addColumn(
			applySort(
				new RenderedColumn2(
					Messages.requiredColumnTitle.format(new String[0]),
					PublisherConstants.requiredPublisher, true)));
		this.toolbar.addColumn(
			new EditableTableCell(
				LocalizedText.nameTitle.format(new String[0]),
				ProtocolPublishers.defaultPublisher, true,
				new AlwaysAcceptFilter2()));
		portal.publishers.ValueSource2 source =
			portal.publishers.ConstantValue.DEFAULT_SOURCE;
		// The speed and duplex choices come from ChoiceProvider over DEFAULT_SOURCE. Their cells
		// are keyed by alternateFlag, which DuplexSpeedRule computes in bind.
		ChoiceProvider choices = new ChoiceProvider(this, source);
		this.toolbar.addFixedColumn(
			new ChoiceCellEditor(
				choices, LocalizedText.speedDuplex.format(new String[0]),
				alternateFlag, null,
				ChoiceRenderers.create(),
				portal.publishers.ConstantValue.ENABLED, false, false),
			120,
			portal.publishers.ConstantValue.ENABLED);
		// The MdiX column offers three fixed modes, in the order auto, MDI-X, MDI.
		this.toolbar.addFixedColumn(
			new ChoiceCellEditor(
				"MdiX",
				ProtocolPublishers.cacheEnabled, new Object[] {
					syviza.definition.PortMdiXMode.autoMode, syviza.definition.PortMdiXMode.mdiXMode, syviza.definition.PortMdiXMode.mdiMode
				}, false, false),
			70,
			portal.publishers.ConstantValue.ENABLED);
		// Each status column takes one icon and text for the true case, then one for the false
		// case.
		this.toolbar.addColumn(
			applySort(
				new RenderedColumn2(
					LocalizedText.portUp.format(new String[0]),
					PublisherConstants.primaryPublisher, false, wmt.common.gui.utilities.Icons.linkUpIcon
						.getIcon(
							this, false),
					LocalizedText.portLinkUp.format(new String[0]),
					wmt.common.gui.utilities.Icons.linkDownIcon
						.getIcon(
							this, false),
					LocalizedText.portLinkDown.format(new String[0]))));
		this.toolbar.addColumn(
			applySort(
				new RenderedColumn2(
					LocalizedText.resolved.format(new String[0]),
					PublisherConstants.secondaryPublisher, false, wmt.common.gui.utilities.Icons.resolvedIcon
						.getIcon(
							this, false),
					Messages.resolvedText.format(new String[0]),
					wmt.common.gui.utilities.Icons.unresolvedIcon
						.getIcon(
							this, false),
					Messages.unresolvedText.format(new String[0]))));
		// Both listeners are given this panel so they can reach the toolbar.
		this.toolbar.addSelectionListener(new MainMenuSelectionListener(this));
		toolbar.addActionListener(new MainMenuActionListener(this));
	}

	public final void bind(
			Scope scope)
	{
		// Each call builds a new model and sets it on the toolbar, replacing any earlier one.
		MainMenuRowFilter rowFilter =
			new MainMenuRowFilter(this);
		portal.publishers.Table gatedTable =
			ProtocolPublishers.gatedPublisher(scope);
		portal.publishers.Table tableModel =
			PublisherConstants.createDataModel(scope);
		// Cells under defaultFlag take their values from totalPublisher, converted by FSConverter.
		portal.publishers.OverrideTable overrides;
		(overrides = new portal.publishers.OverrideTable(
			new portal.publishers.CompositeTable2(
				gatedTable, tableModel))).override(
			defaultFlag,
			PublisherConstants.totalPublisher,
			new FSConverter());
		overrides.overrideWith(alternateFlag, new DuplexSpeedRule());
		// The row filter wraps the overridden table, so it sees the computed columns as well as
		// the joined data.
		portal.publishers.Table filtered =
			portal.publishers.TableFactory.wrap(overrides, rowFilter);
		toolbar.setModel(filtered);
	}

	public final JComponent getComponent()
	{
		return toolbar.getComponent();
	}

	/**
	 * Changes the descriptor in place and returns it, so a column can be built and sorted in a
	 * single expression.
	 */
	private static ColumnDescriptor applySort(
			ColumnDescriptor cd)
	{
		cd.withSort(
			0, false);
		return cd;
	}

	/**
	 * The choices of the speed and duplex column: every speed and duplex a port may take.
	 */
	static final class ChoiceRenderers
	{
		static Object[] create()
		{
			return EthernetDuplexSpeed.values();
		}
	}
}
