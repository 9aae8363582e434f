/*
 * Builds a panel whose table edits per-line configuration: instance, commissioned, name,
 * impedance, line encoding and line length, followed by one or two status columns. The constructor
 * wires publishers from a wrapped Scope. The selected option and the lineConfigFlag value feed the
 * sources that supply allowed impedances, encodings and length bounds. The config, status and
 * tributary tables are joined into one CompositeTable2 shown through a Callback view.
 * scope.isMulti() decides between one status table and a primary/secondary pair, while
 * validateTable and fillMissing separately pull stored values back into the choices a SignalSource
 * offers.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.CompositeTable2;
import portal.publishers.ConstantValue;
import portal.ui.widgets.HierarchyWatcher;
import wmt.common.framework.TributaryImpedance;
import wmt.common.framework.TributaryEncoding;
import wmt.common.framework.LineRate;
import wmt.common.framework.StatusStyles;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;
import syviza.definition.Tables.BasicTribTable;
import syviza.definition.Tables.DacPluginConfTable;

public final class LineConfigPanel implements PanelProvider
{
    public LineConfigPanel(final Scope mediator)
    {
    	final Scope scope = mediator.withWrapper();
    	tableSource = SynchChannels.channelsOf(scope);
    	config = DacPluginConfLoader.getDacPluginConf(scope);
        this.tribTable = TribTableView.loadTable(scope);
    	publisherFactory = new SignalSource(scope);
        // Only the first value of lineConfigFlag is used. It is paired with the selected option in
        // the impedance, encoding and length sources below.
        flagSource = scope.queryFirst(MibDefinitions.lineConfigFlag);
        portal.publishers.ValueSource2 optionList = OperationPlanner.buildPrimary(scope);
        selectedSource =
    	   portal.publishers.OperationScalar.wrap(
				new InvertibleOperation(
					this,
					optionList
				   )
        );
        uiSource =
    	   new SignalSource(scope).allEntries();
        // Impedance choices come from spanFilter and encoding choices from rangeFilter. Both take
        // Pair.createSelectX of the selected option together with the flag.
        impedanceSource =
    	   publisherFactory.spanFilter(
			Pair.createSelectX(selectedSource),
			flagSource
		   );
        this.lineEncodingSource =
    	   publisherFactory.rangeFilter(
			Pair.createSelectX(selectedSource),
			flagSource
		   );
        OperationPlanner.buildSecondary(scope);
		portal.publishers.ValueSource2 configCi = RowCountPublishers.wrapCi(config);
		new ProviderFactory();
        final portal.publishers.Table statusTable =
    	   EventRowsPublisher.create(
				configCi,
				ProviderFactory.status(scope),
				StatusMode.SINGLE,
				EventRowsPublisher.flagOne
		   );
        final portal.publishers.Table primaryStatusTable =
			EventRowsPublisher.create(
				configCi,
				PublisherDelegate.primaryStatus(
					scope,
					new ProviderFactory()
				   ),
				StatusMode.DUAL,
				EventRowsPublisher.flagTwo
			);
        final portal.publishers.Table secondaryStatusTable =
			EventRowsPublisher.create(
				configCi,
				PublisherDelegate.secondaryStatus(
					scope,
					new ProviderFactory()
				   ),
				StatusMode.DUAL,
				EventRowsPublisher.flagThree
			);
        // A multi scope joins primary and secondary status tables, each read through
        // StatusMode.DUAL and tagged flagTwo and flagThree. Otherwise one StatusMode.SINGLE table
        // tagged flagOne is used. The status columns added later read the same flags, so the two
        // choices must stay in step.
        final CompositeTable2 tableInputs =
    	   scope.isMulti()
    	     ? new CompositeTable2(
	    			config,
    				primaryStatusTable,
    				secondaryStatusTable,
    				tribTable
    	       )
    	     : new CompositeTable2(
	    			config,
	    			statusTable,
	    			tribTable
    	       );
    	CacheOptions.createHidden();
        tableView =
	        new Callback(
	    		tableInputs,
    			CacheOptions.createDefault() );
        tableView.setTable(tableInputs);
        actions.bindModel(scope);
        final boolean isPrimary = scope.isMulti();
        // Each allowed-values publisher is a FunctionPublisher over its source, applying
        // SetRemoveFunction with that source and the enumeration's DEFAULT.
        final portal.publishers.FunctionPublisher allowedValues =
    	   lockedPublisher(impedanceSource, TributaryImpedance.DEFAULT);
        final portal.publishers.FunctionPublisher allowedEncodings =
    	   lockedPublisher(lineEncodingSource, TributaryEncoding.DEFAULT);
        final portal.publishers.ValueSource2 recalculateLength =
    	   publisherFactory.between(
			Pair.createSelectX(selectedSource),
			flagSource
		   );
        // Validity, maximum and minimum of the line length are three functions of the same
        // recalculateLength source. The bounds go into the line length editor, and the validity
        // publisher is passed alongside that column.
        final portal.publishers.FunctionPublisher isConfigurableFilter =
	        new portal.publishers.FunctionPublisher(
				new IsValidFunction(
					this,
					recalculateLength),
	        recalculateLength
			   );
        final portal.publishers.FunctionPublisher lineLengthMax  =
	        new portal.publishers.FunctionPublisher(
				new MaxFunction(this, recalculateLength),
				recalculateLength
			   );
        final portal.publishers.FunctionPublisher lineLengthMin  =
	        new portal.publishers.FunctionPublisher(
				new MinFunction(this, recalculateLength),
				recalculateLength
			   );

		final EditableTableCell equips =
			new EditableTableCell(
				Messages.instanceTitle.join(),
				config.instance()
			   );
		tableView.addColumn(equips, 10);
		tableView.addColumn(
			new RenderedColumn2(
				"Commissioned",
				tribTable.commissioned()
			   ),
			10
	       );
		tableView.addColumn(
	       new EditableTableCell(
	    	   LocalizedText.nameTitle.join(),
	    	   tribTable.name(),
	           new AlwaysAcceptFilter2()
			   ).setFlag(0, true)
		   );
        tableView.addColumn(
			ChoiceCellEditor.create(
			   Messages.impedanceTitle.join(),
			   config.impedance(),
			   impedanceSource
	        ),
			50, allowedValues
		   );
		tableView.addColumn(
			ChoiceCellEditor.create(
			   Messages.lineEncodingTitle.join(),
			   config.lineEncoding(),
			   lineEncodingSource
				),
			50, allowedEncodings
		   );
		tableView.addColumn(
			new DecimalColumnEditor(
				Messages.lineLengthTitle.join(),
				config.lineLength(),
				ConstantValue.DEFAULT,
				lineLengthMin,
				lineLengthMax
			   ),
			10, isConfigurableFilter
		   );
		// isPrimary is scope.isMulti(). A multi scope gets a primary status column on flagTwo plus
		// a secondary one on flagThree, and a single scope gets one status column on flagOne.
		final String statusColumnName =
			 isPrimary
		   ? LocalizedText.primaryStatus.join()
		   : LocalizedText.statusPadded.join();
        final Column filterColumn =
    	   isPrimary ? EventRowsPublisher.flagTwo : EventRowsPublisher.flagOne;
		tableView.addColumn(
			new RenderedColumn(
				statusColumnName,
				filterColumn,
				new EnumerationSetRenderer(
					StatusStyles.DEFAULT,
					5
				)
			   ),
			10
	       );
        if (isPrimary)
    		tableView.addColumn(
    			new RenderedColumn(
    				LocalizedText.secondaryStatus.join(),
    				EventRowsPublisher.flagThree,
    				new EnumerationSetRenderer(
    					StatusStyles.DEFAULT,
    					5
    				   )
    			  ),
    			10
    	       );
		final portal.publishers.ValueSource2 notSwitching =
    	   ObjectBinding.switchingState(scope);
		final HierarchyWatcher showHide = new HierarchyWatcher();
		// The watcher is driven by the inverse of the switching state and applied to the panel,
		// with the action component excluded.
		showHide.watchExcluding(
			BooleanInverter.inverted(notSwitching),
			panel,
			actions.getComponent()
		   );
        {
        	// Places a spacer ahead of the action component on one row, set north of the table.
        	final JPanel tmpPanel = new JPanel(new FormLayout());
        	tmpPanel.add(
        		new SpacerPanel(),
        		new GridLayoutConstraints(
        			0, 0, 1, 1,
					1., 1.,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					new Insets(0, 0, 10, 0),
					6, 6
	               )
			   );
        	tmpPanel.add(
        		actions.getComponent(),
        		new GridLayoutConstraints(
        			1, 0, 1, 1,
					0.,1.,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					new Insets(0, 0, 10, 0),
					6, 6
	               )
			   );
        	panel.add(tmpPanel, BorderLayout.NORTH);
        }
        panel.add(tableView.getComponent(), BorderLayout.CENTER);
    }

    /**
     * Keeps a row's value when choices contains it; otherwise it writes the first choice, or
     * defaultVal when there are no choices. Example: choices [A, B] with a stored C give A, and
     * empty choices give the default.
     */
    private static void fillMissing(
		Tables.DacPluginConfTable result,
		int forRow,
		List choices,
		Column column,
		Object defaultVal)
    {
		final Object current =
			result.getValue(forRow, column);
		if (!choices.contains(current))
		{
			if (!choices.isEmpty())
				result.setValue(forRow, column, choices.get(0));
			else
				result.setValue(forRow, column, defaultVal);
		}
    }

    private static portal.publishers.FunctionPublisher lockedPublisher(portal.publishers.ValueSource2 impedanceSource, Object allowedLengthInputs) {
        return
	        new portal.publishers.FunctionPublisher(
				new SetRemoveFunction(
					impedanceSource,
					allowedLengthInputs
				   ),
	        impedanceSource
			   );
    }

    public final JPanel getPanel()
    {
    	return panel;
    }

    /**
     * Coerces every row of table to what source allows for network and lineType. Encoding is
     * matched against sortedKeys, impedance against sortedSpans, and a line length outside rangeOf
     * is set to that range's minimum. Example: if the range reports it does not contain 9 and its
     * minimum is 1, the row's length becomes 1. Rows are changed in place, and an empty table is
     * left as is.
     */
    public static void validateTable(
		final LineRate network,
    	final Tables.DacPluginConfTable table,
    	final SignalSource source,
    	final LineType lineType)
    {
    	final ValueSet groupData = source.rangeOf(network, lineType);
    	for (int i = 0; i < table.getRowCount(); ++i)
    	{
	    	fillMissing(
	    		table, i,
	    		source.sortedKeys(network, lineType),
	    		table.lineEncoding(),
	    		TributaryEncoding.DEFAULT);
	    	fillMissing(
	    		table, i,
	    		source.sortedSpans(network, lineType),
	    		table.impedance(),
	    		TributaryImpedance.DEFAULT);
	    	// The length cell is cast to IntHolder, so any other cell type throws
	    	// ClassCastException here.
	    	final IntHolder lineLength = (IntHolder)table.lineLength().get(i);
    		if (!groupData.contains(lineLength.intValue()))
    		{
    			final IntHolder val = new IntHolder(groupData.getMin());
    			table.lineLength().set(i, val);
    		}
    	}
    }

	final portal.publishers.ValueSource2 tableSource;
	Tables.DacPluginConfTable config;
    final portal.publishers.ValueSource2 flagSource;
    final portal.publishers.ValueSource2 selectedSource;
    private final portal.publishers.ValueSource2 impedanceSource;
	private portal.publishers.ValueSource2 lineEncodingSource;
	final portal.publishers.ValueSource2 uiSource;
	final SignalSource publisherFactory;
    private final Tables.BasicTribTable tribTable;
	/**
	 * panel and actions are field initializers, so they exist before the constructor body adds to
	 * them.
	 */
	private JPanel panel = new JPanel(new BorderLayout());
    private final ConfigEditPanel2 actions = new ConfigEditPanel2(this);
    private final Callback tableView;

    /**
     * The events a line's status is read from: one path, or the two paths of a protected pair.
     */
    static final class StatusMode
    {
        static final SourceDescriptor SINGLE = EventOidTable.typeB;
        static final SourceDescriptor DUAL = EventOidTable.typeC;
    }
}
