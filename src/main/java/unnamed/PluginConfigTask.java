/*
 * Applies default plugin settings when run: it picks a line type and rate pair from the signal
 * source, writes the two to their sinks and revalidates the plugin configuration table against
 * them. When requiresSplit is set, the constructor also fetches three flag sinks and a ratio sink,
 * which run fills with fixed values. Any basic tributary rows get their commissioned column set to
 * false. getSources returns the tables and sources it lists, with null entries removed.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;
import syviza.definition.MuxVirtualMappingMode;
import syviza.definition.SmxFrameType;
import syviza.definition.Tables;
import syviza.definition.Tables.BasicTribTable;
import syviza.definition.Tables.DacPluginConfTable;

final class PluginConfigTask implements PublisherRunnable
{
	private Tables.DacPluginConfTable pluginConf;

	private SignalSource planner;

	private ValueSource2 sinkA;

	private ValueSource2 sinkB;

	private ValueSource2 pluginState;

	private ValueSource2 flagOne;

	private ValueSource2 flagTwo;

	private ValueSource2 flagThree;

	private ValueSource2 ratioSink;

	private final Tables.BasicTribTable basicTrib;
	private static Class dacConfClass;
	private static Class basicTribClass;

	public PluginConfigTask(Scope tableModel, boolean requiresSplit)
	{
		Class dacConfClass = PluginConfigTask.dacConfClass;
		if( dacConfClass == null )
		{
			dacConfClass = (PluginConfigTask.dacConfClass = new Tables.DacPluginConfTable[0].getClass().getComponentType());
		}
		this.pluginConf = (Tables.DacPluginConfTable)tableModel.findColumns(dacConfClass);
		// requiresSplit also selects how the signal source is built: through SignalSource.create
		// or the plain constructor.
		this.planner = (requiresSplit ? SignalSource.create(tableModel) : new SignalSource(tableModel));
		Class basicTribClass = PluginConfigTask.basicTribClass;
		if( basicTribClass == null )
		{
			basicTribClass = (PluginConfigTask.basicTribClass = new Tables.BasicTribTable[0].getClass().getComponentType());
		}
		this.basicTrib = (Tables.BasicTribTable)tableModel.findColumns(basicTribClass);
		this.sinkA = OperationPlanner.fetchFk(tableModel);
		this.sinkB = OperationPlanner.buildPrimary(tableModel);
		this.pluginState = SynchChannels.getPluginState(tableModel);
		// These four sinks stay null unless requiresSplit is true, and run skips each null one.
		if( requiresSplit )
		{
			this.flagOne = OperationPlanner.fetchDn(tableModel);
			this.flagTwo = OperationPlanner.fetchDo(tableModel);
			this.flagThree = OperationPlanner.fetchDp(tableModel);
			this.ratioSink = OperationPlanner.fetchDecimal(tableModel);
		}
	}

	public final void run()
	{
		List<Pair> candidates = this.planner.activePairs();
		Pair selectedEntry = null;
		// The first candidate whose line mode supports the current plugin state wins, and failing
		// that the first candidate is kept; for example, with candidates A, B, C where only B
		// supports the state, B is chosen, and with none supporting it, A is chosen.
		for( Pair candidate : candidates )
		{
			LineType signalType = (LineType)candidate._x;
			LineRate protocol = (LineRate)candidate._y;
			LineMode planResult = this.planner.getLineMode(protocol, signalType);
			if( planResult.supports((Mode)this.pluginState.getValue()) )
			{
				selectedEntry = candidate;
				break;
			}
			if( selectedEntry == null )
			{
				selectedEntry = candidate;
			}
		}
		// An empty candidate list leaves both sinks and the configuration table untouched.
		if( selectedEntry != null )
		{
			this.sinkA.matches( selectedEntry._x );
			this.sinkB.matches( selectedEntry._y );
			LineConfigPanel.validateTable((LineRate)selectedEntry._y, this.pluginConf,  this.planner, (LineType)selectedEntry._x);
		}
		if( this.flagOne != null )
		{
			this.flagOne.matches(IntHolder.ONE);
		}
		// flagTwo and flagThree are written only together.
		if( this.flagTwo != null && this.flagThree != null )
		{
			this.flagTwo.matches( MuxVirtualMappingMode.ITU_T );
			this.flagThree.matches( SmxFrameType.vc4 );
		}
		if( this.ratioSink != null )
		{
			// The ratio is the exact decimal 1e-8, that is 0.00000001, built from a string.
			this.ratioSink.matches(new IntHolder(new BigDecimal("1e-8")));
		}
		if( this.basicTrib != null && this.basicTrib.getRowCount()>0)
		{
			for( int i=0; i < this.basicTrib.getRowCount(); i++ )
				this.basicTrib.setValue(i, this.basicTrib.commissioned(), CalendarFormatter.toBoolean(false));
		}
	}

	public final PublishedValue2[] getSources()
	{
		return (PublishedValue2[])CollectionUtils.removeNulls(new PublishedValue2[] { this.pluginConf, this.planner.asPublisher(), this.sinkB, this.sinkA, this.pluginState, this.flagOne, this.ratioSink, this.basicTrib, null });
	}
}
