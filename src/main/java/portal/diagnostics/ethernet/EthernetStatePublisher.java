/*
 * Publishes a table chosen from the scope's device and port key rows with the status timeout
 * value, and adds three derived columns through overrides. enabledKey comes from the instance
 * column via VcLabelFormatter, pathKey from building an AggregationPath from the device key, and
 * selectionKey from converting the port key with NumberConverter for PortState.ENTRY_TYPE. The two
 * select methods return filtered views of this table keyed on the device-key column.
 */
package portal.diagnostics.ethernet;

import portal.publishers.ChooserTable;
import portal.publishers.Column;
import portal.publishers.ColumnAccessor2;
import portal.publishers.NamedColumn;
import portal.publishers.NumberConverter;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedValueNode;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class EthernetStatePublisher
{
	private static final ObjectDef[] requiredKeys;
	public static final Column enabledKey;
	private static Column pathKey;
	public static final Column selectionKey;
	private final OverrideTable publisher;
	
	static
	{
		requiredKeys = new ObjectDef[] {MibDefinitions.deviceKeyDef, MibDefinitions.portKeyDef};
		enabledKey = new NamedColumn(false);
		pathKey = new NamedColumn(false);
		selectionKey = new NamedColumn(false);
	}
	
	public EthernetStatePublisher(Scope scope)
	{
		Table selected = ChooserTable.create(scope.queryValue(MibDefinitions.statusTimeoutDef), scope.queryAllMany(requiredKeys));
		this.publisher = new OverrideTable(selected);
		ColumnAccessor2 enabled = new ColumnAccessor2(Table.instanceColumn, new VcLabelFormatter(this));
		publisher.putOverride(enabledKey, enabled);
		ColumnAccessor2 source1 = new ColumnAccessor2(MibDefinitions.deviceKeyDef, new ConstructorAdapter(AggregationPath.class));
		publisher.putOverride(pathKey, source1);
		PortState state = PortState.ENTRY_TYPE;
		ColumnAccessor2 source2 = new ColumnAccessor2(MibDefinitions.portKeyDef, new NumberConverter(state));
		publisher.putOverride(selectionKey, source2);
	}
	
	public final Table selectByDevice(ValueSource2 device)
	{
		PublishedValueNode view = new PublishedValueNode(publisher, MibDefinitions.deviceKeyDef, device);
		return TableFactory.create(publisher, view);
	}
	
	/**
	 * Filters in two stages: first a device-key node over the given table with
	 * UnaggregatedPortFilter, then, over that result, a selectionKey node with NotDefaultFilter.
	 * Both stages take their values from the same table argument.
	 */
	public final Table selectWithState(Table table)
	{
		PublishedValueNode filtered = new PublishedValueNode(publisher, MibDefinitions.deviceKeyDef, table, new UnaggregatedPortFilter(this, table));
		Table filteredTable = TableFactory.create(publisher, filtered);
		return TableFactory.create(filteredTable, new PublishedValueNode(filteredTable, selectionKey, table, new NotDefaultFilter(this)));
	}
}
