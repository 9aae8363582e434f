/*
 * Publisher task that turns the connections chosen in a PropertyDialog into new circuit rows in a
 * mutable table and then closes the dialog. It looks up the port sets of the source connectable
 * and of the dialog's bound connectable, asks a ConditionMapping built from the settings publisher
 * for the connection pairs, and adds one segment row per pair under a unique name. getSources
 * lists the published values that run reads or writes.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.MutableTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.MessageList;

final class CircuitConnector implements PublisherRunnable
{
	private ValueSource2 source;
	private Map connectionMap;
	private MutableTable target;
	private Mode mode;
	private PropertyDialog frame;

	CircuitConnector(PropertyDialog dialog, ValueSource2 source, Map map, MutableTable table, Mode mode)
	{
		frame = dialog;
		this.source = source;
		connectionMap = map;
		target = table;
		this.mode = mode;
	}

	public final void run()
	{
		ConditionMapping mapping = (ConditionMapping) ConditionMapping.FACTORY.create(frame.settingsStore.getPublisher());
		CircuitKey sourceConnection = ((PortInfo) source.getValue()).getConnectable();
		Set sourcePorts = (Set) connectionMap.get(sourceConnection);
		CircuitKey targetConnection = ((PortInfo) frame.bindingAnchor.getValue()).getConnectable();
		Set targetPorts = (Set) connectionMap.get(targetConnection);
		Table table = target;
		// The names already used by existing rows are collected first, so that new labels never
		// clash with them.
		HashSet names = new HashSet();
		for (int i = 0; i < table.getRowCount(); i++)
		{
			names.add(((CircuitNames) table.getValue(i, CircuitBuilder.circuitNameKey)).getName());
		}

		Set usedCircuitNames = names;
		String prefix = frame.predefinedChooser.getText();
		List connections = mapping.getCircuitConnections((ValueSet) frame.changeRelay.getValue(), (Integer) frame.resultDescriptor.getValue(), sourcePorts, targetPorts);

		for (Iterator itr = connections.iterator(); itr.hasNext();)
		{
			Pair pair = (Pair) itr.next();
			// Each new name joins the set straight away, so labels created in the same run are
			// also unique among themselves.
			String label = RangeAllocator2.makeUniqueName(prefix, usedCircuitNames);
			usedCircuitNames.add(label);
			ValueSet sourceRange = (ValueSet) pair._x;
			// A pair's first value is the source range and its second the target range; the
			// circuit size is taken from the source range.
			RowMap rm = CircuitBuilder.createSegment(sourceConnection, sourceRange, ((PortInfo) frame.bindingAnchor.getValue()).getConnectable(), (ValueSet) pair._y, new CircuitNames(label, sourceRange.getSize()), sourceConnection.toConnection(mode), new MessageList(), false);
			target.addRow(rm);
		}

		// The dialog is disposed only after every row has been added.
		frame.dispose();
	}

	public final PublishedValue2[] getSources()
	{
		return new PublishedValue2[] {
		           frame.changeRelay, frame.resultDescriptor, frame.bindingAnchor, target, source, frame.settingsStore.getPublisher()
		       };
	}
}
