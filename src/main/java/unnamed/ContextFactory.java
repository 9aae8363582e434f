package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.BufferedTable;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.MutableTable;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedRowsAccessor;
import portal.publishers.Table;
import portal.publishers.TableFilter;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * The terminal's circuit table: one row per circuit, with its interface type and size and, for
 * each of its two ends, the context, the connectable and the first port.
 */
public final class ContextFactory
{
	/** The context of the first end. */
	public static final Column context1 = MibDefinitions.cirConfigNewCircuitContext1;
	/** The context of the second end. */
	public static final Column context2 = MibDefinitions.cirConfigNewCircuitContext2;
	/** The interface type of the circuit; tdm marks a one-way TDM circuit. */
	public static final Column context3 = MibDefinitions.cirConfigNewCircuitType;
	private static final ObjectDef connectable1 = MibDefinitions.cirConfigNewCircuitConnectable1;
	private static final ObjectDef connectable2 = MibDefinitions.cirConfigNewCircuitConnectable2;
	private static final ObjectDef port1 = MibDefinitions.cirConfigNewCircuitPort1;
	private static final ObjectDef port2 = MibDefinitions.cirConfigNewCircuitPort2;

	/** The columns of each end: first port (primary), context (secondary), connectable (tertiary). */
	public static final PublisherTriple[] contextBindings = {
	    new PublisherTriple(port1, context1, connectable1),
	    new PublisherTriple(port2, context2, connectable2) };

	/** The same columns of each end, by name. */
	public static final EndColumns[] COLUMNS = {
	    new EndColumns(context1, connectable1, port1),
	    new EndColumns(context2, connectable2, port2) };

	private static final ObjectDef[] fields = {
	    (ObjectDef)context3, MibDefinitions.circuitSize, MibDefinitions.circuitName,
	    (ObjectDef)context1, connectable1, port1,
	    (ObjectDef)context2, connectable2, port2 };

	private ContextFactory()
	{
	}

	/** One-way circuits are the TDM ones; the others carry traffic both ways. */
	public static boolean isUnidirectional(InterfaceType type)
	{
		return type == InterfaceType.tdm;
	}

	/**
	 * The circuits of the terminal's circuit table: its rows of a size other than 0. The table
	 * holds a fixed number of rows; a row removed is freed (size 0), and a row added takes a free one.
	 */
	public static MutableTable createSession(Scope scope)
	{
		return new BufferedTable(query(scope), new BitSignalProvider(MibDefinitions.circuitSize));
	}

	/**
	 * The ports the aux circuits take, by end as createAccessor gives them; the circuits are
	 * narrowed by the filter when one is given.
	 */
	public static ValueSource2 createAuxProvider(Scope scope, TableFilter filter)
	{
		Table table = query(scope);
		MutableTable circuits = new CombinedTable(new PublishedRowsAccessor(table, new AuxFilter(filter)));
		return new FunctionPublisher(new UsedPortsFunction(circuits), circuits);
	}

	/** The circuit rows, each end's context read as its id (the terminal gives its name). */
	private static Table query(Scope scope)
	{
		OverrideTable table = new OverrideTable(scope.withFramework(ContextId.terminal).queryList(fields));
		table.putConverted(context1, new DefaultConverter(ContextId.invalid));
		table.putConverted(context2, new DefaultConverter(ContextId.invalid));
		return table;
	}

	/**
	 * The ports the circuits take, by the context, circuit type and connectable of each end.
	 */
	public static ValueSource2 createAccessor(Scope scope)
	{
		MutableTable circuits = createSession(scope);
		return new FunctionPublisher(new UsedPortsFunction(circuits), circuits);
	}

	/**
	 * The columns of one end of a circuit.
	 */
	public static final class EndColumns
	{
		public final Column contextColumn;
		public final Column typeColumn;
		public final Column startColumn;

		EndColumns(Column contextColumn, Column typeColumn, Column startColumn)
		{
			this.contextColumn = contextColumn;
			this.typeColumn = typeColumn;
			this.startColumn = startColumn;
		}
	}

	/**
	 * Lets through the aux circuit rows that the further filter, if any, accepts.
	 */
	static final class AuxFilter implements TableFilter
	{
		private final TableFilter filter;

		AuxFilter(TableFilter filter)
		{
			this.filter = filter;
		}

		public final boolean applies(ValueTable row)
		{
			return row.getValue(context3) == InterfaceType.aux
			    && (filter == null || filter.applies(row));
		}
	}

	/**
	 * Maps each circuit end to the set of ports it takes, in order: its first port and the size of
	 * the circuit less one after it. One-way TDM circuits are filed under Ethernet/TDM.
	 */
	static final class UsedPortsFunction implements Evaluator2
	{
		private final Table circuits;

		UsedPortsFunction(Table circuits)
		{
			this.circuits = circuits;
		}

		public final Object evaluate(ValueSource2[] sources)
		{
			Map used = new HashMap();
			for (int r = 0; r < circuits.getRowCount(); r++)
			{
				ValueTable row = new IndexedRow(circuits, r);
				InterfaceType type = (InterfaceType)row.getValue(context3);
				if (isUnidirectional(type))
				{
					type = InterfaceType.ethernetAndTdm;
				}
				int size = ((IntHolder)row.getValue(MibDefinitions.circuitSize)).intValue();
				for (int i = 0; i < contextBindings.length; i++)
				{
					PublisherTriple binding = contextBindings[i];
					CircuitFilter key = new CircuitFilter((ContextId)row.getValue(binding.secondary),
					    type, (ChannelType2)row.getValue(binding.tertiary));
					Set ports = (Set)CollectionUtils.putIfAbsent(used, key, new TreeSet());
					int first = ((IntHolder)row.getValue(binding.primary)).intValue();
					for (int port = first; port < first + size; port++)
					{
						ports.add(ValueHolder3.boxInt(port));
					}
				}
			}
			return used;
		}
	}
}
