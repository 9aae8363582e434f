/*
 * Builds, for each enabled Ethernet port, a painter that connects the panel the left source holds
 * for that port with the one the right source holds. The constructor inner-joins the Ethernet port
 * table with the bindings' top view, keeps the rows whose PORT_ENABLED is true and publishes their
 * PORT_KEY values as a list. operate walks that list and looks each key up in both sources' maps.
 * getOperands names all three sources the result is computed from, and inverse has no effect.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import portal.config.ethernet.ce.EthernetPortTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.RowList2;
import portal.publishers.TableFactory;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.ConnectionShapeFactory;
import unnamed.EthernetPortBindings;
import unnamed.JoinedTable;
import unnamed.ConnectorStyle;
import unnamed.Scope;
import unnamed.Slot;

import syviza.definition.MibDefinitions;

/**
 * Pairs the panels that the two sources hold for each selected port
 * into connection painters.
 */

final class ComparisonOperation implements Operation
{
    /**
     * Shared by every painter that collectPairs creates.
     */
    private final ConnectorStyle rowFactory;

    private final ValueSource2 leftSource;
    private final ValueSource2 comparison;
    private final ValueSource2 rightSource;

	public ComparisonOperation(ValueSource2 sourceA, ValueSource2 sourceB, ConnectorStyle factory, Scope context)
	{
		leftSource = sourceA;
		rightSource = sourceB;
		Table ethernetInfo = EthernetPortTable.build(context);
		Table modeInfo = EthernetPortBindings.buildTopView(context);
		Table ipmagBuilder = JoinedTable.innerJoin(ethernetInfo, modeInfo);
		// Its value is the list of port keys that collectPairs iterates, in row order.
		comparison = new RowList2(TableFactory.select(ipmagBuilder, MibDefinitions.PORT_ENABLED, CalendarFormatter.toBoolean(true)), EthernetPortTable.PORT_KEY);
		
		float rowHeight = 1.2F;
		// The row style passed in, given scale 1.2 and zero spacing and margin.
		rowFactory = factory.withScale(rowHeight).copy().withSpacing(0).withMargin(0);
	}
	
	public final PublishedValue2[] getOperands()
	{
		// A new array on each call, listing left, right, then the port list.
		return (new PublishedValue2[] {
          leftSource, rightSource, comparison
        });
	}

	/**
	 * A port yields a painter only when both maps hold a usable entry for it. Any
	 * NullPointerException in the loop body skips that port, and each call returns a fresh list.
	 */
	private List collectPairs()
	{
		List pairs = new ArrayList();
		List leftPorts = (List)comparison.getValue();
		Iterator it = leftPorts.iterator();
		Map pairsMap = null;
		PanelHolder portPanel = null;
		
		// For each port which is found in both the left and right maps,
		// add a drawable to the returned List.
		
		while (it.hasNext())
		{
			Slot option = (Slot)it.next();
			try { // a map or its entry can be null
				pairsMap = (Map)leftSource.getValue();
				// Keys are the Slot values from the port list, so both maps must be keyed by equal
				// Slot values for a pair to form.
				portPanel = (PanelHolder)pairsMap.get(option);
				JComponent topTemplate = portPanel.getSecondaryPanel();
				
				pairsMap = (Map)rightSource.getValue();
				portPanel = (PanelHolder)pairsMap.get(option);
				JComponent bottomTemplate = portPanel.getSecondaryPanel();
				
				Object drawable = new ConnectionShapeFactory(topTemplate, bottomTemplate, rowFactory);
				pairs.add(drawable);
			} catch (NullPointerException e) {
				// ports missing from either source are skipped
			}
		}

		return pairs;
	}

	public final void inverse(Object obj)
	{
		// do nothing
	}
	
	public final Object operate()
	{
		return collectPairs();
	}
}
