/*
 * Publishes one row per circuit name, built from a circuits table made for the scope, and is
 * handed to callers wrapped in a CombinedTable. getRows2 keeps only circuit rows that have a key
 * in the channel-port context and one in the end-port context. It numbers each name's ports upward
 * from the lowest port of each end. filterRows works the other way: for each such row it takes the
 * names of the published rows indexed by the first end's port range and stores them back as the
 * row's circuit names. findPair picks the pair of columns that holds a row's key for a given
 * context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

public final class CircuitRowPublisher
    implements RowSource
{

    private CircuitRowPublisher(MutableTable mutabletable)
    {
        circuits = mutabletable;
    }

    public static Table create(Scope scope)
    {
        return new CombinedTable(new CircuitRowPublisher(SynchChannels.createTable(scope)));
    }

    public final Column[] getColumns3()
    {
        return (new Column[] {
            CIRCUIT_NAME, FIRST_PORT, FIRST_PORT_NUMBER, SECOND_PORT
        });
    }

    public final Observable[] getChildSources()
    {
        return (new Observable[] {
            circuits
        });
    }

    /**
     * Rows lacking either end are skipped, and a circuit with no names adds no rows.
     */
    public final List getRows2()
    {
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < circuits.getRowCount(); i++)
        {
            PublisherPair firstPair;
            if((firstPair = findPair(circuits, i, ContextIds.firstEnd)) != null)
            {
                PublisherPair secondPair;
                if((secondPair = findPair(circuits, i, ContextIds.secondEnd)) != null)
                {
                    CircuitNames circuitnames = (CircuitNames)circuits.getValue(i, SynchChannels.circuitNamesColumn);
                    // Ports go up by one per name from each end's minimum. Minimums 3 and 7 with
                    // names A and B give A the ports 3 and 7, and B the ports 4 and 8.
                    int firstPort = ((ValueSet)circuits.getValue(i, firstPair.second)).getMin();
                    int secondPort = ((ValueSet)circuits.getValue(i, secondPair.second)).getMin();
                    for(Iterator iterator = circuitnames.getCircuitNames().iterator(); iterator.hasNext();)
                    {
                        String s = (String)iterator.next();
                        HashMap hashmap = new HashMap();
                        hashmap.put(CIRCUIT_NAME, s);
                        // Port text is the localized port label, a space and the number. The first
                        // port's number is also stored boxed under FIRST_PORT_NUMBER.
                        hashmap.put(FIRST_PORT, (new StringBuilder()).append(LocalizedText.port.format(new String[0])).append(" ").append(firstPort).toString());
                        hashmap.put(FIRST_PORT_NUMBER, ValueHolder3.boxInt(firstPort));
                        hashmap.put(SECOND_PORT, (new StringBuilder()).append(LocalizedText.port.format(new String[0])).append(" ").append(secondPort).toString());
                        arraylist.add(new RowMap(hashmap));
                        firstPort++;
                        secondPort++;
                    }

                }
            }
        }

        arraylist.toArray(new RowMap[0]);
        // Sorting happens once, after every circuit has been expanded into rows.
        Collections.sort(arraylist, new PropertyComparator(this));
        return arraylist;
    }

    static PublisherPair findPair(Table table, int i, ContextId contextid)
    {
        return findPair(table, i, contextid, null);
    }

    /**
     * Scans SynchChannels.PAIRS in order and returns the first pair whose first column holds a
     * CircuitKey in the given context and, when a channel type is given, on that sub-connectable.
     * It returns null when none matches, and context ids are compared by identity.
     */
    static PublisherPair findPair(Table table, int i, ContextId contextid, ChannelType2 channeltype2)
    {
        PublisherPair apublisherpair[];
        int j = (apublisherpair = SynchChannels.PAIRS).length;
        for(int k = 0; k < j; k++)
        {
            PublisherPair publisherpair = apublisherpair[k];
            CircuitKey circuitkey;
            if((circuitkey = (CircuitKey)table.getValue(i, publisherpair.first)).getContextId() == contextid && (channeltype2 == null || circuitkey.getSubConnectable().equals(channeltype2)))
                return publisherpair;
        }

        return null;
    }

    /** The pair of the row's circuit end in the context, as findPair. */
    static PublisherPair findEntry(Table table, int i, ContextId contextid)
    {
        return findPair(table, i, contextid);
    }

    /** The pair of the row's circuit end in the context on the channel type, as findPair. */
    static PublisherPair findEntryFiltered(Table table, int i, ContextId contextid, ChannelType2 channeltype2)
    {
        return findPair(table, i, contextid, channeltype2);
    }

    public final List filterRows(List list)
    {
        for(int i = 0; i < circuits.getRowCount(); i++)
        {
            PublisherPair firstPair;
            if((firstPair = findPair(circuits, i, ContextIds.firstEnd)) != null)
            {
                PublisherPair secondPair;
                if((secondPair = findPair(circuits, i, ContextIds.secondEnd)) != null)
                {
                    MutableTable table = circuits;
                    int j = i;
                    Column column = SynchChannels.circuitNamesColumn;
                    ValueSet valueset = (ValueSet)circuits.getValue(i, firstPair.second);
                    ArrayList arraylist = new ArrayList();
                    // The list is read by port number counting from 1. A first-end range of 2 to 4
                    // copies the names of list entries 1, 2 and 3, and a range past the list's end
                    // throws IndexOutOfBoundsException.
                    for(int k = valueset.getMin(); k <= valueset.getMax(); k++)
                        arraylist.add(((RowMap)list.get(k - 1)).get(CIRCUIT_NAME));

                    // Replaces the row's circuit names with a CircuitNames built from an empty
                    // string and the collected names.
                    table.setValue(j, column, new CircuitNames("", arraylist));
                }
            }
        }

        // The result is always null; the effect of filterRows is the write into the circuits
        // table.
        return null;
    }

    public final Integer getCount()
    {
        return null;
    }

    /**
     * Keys of every published RowMap. filterRows reads the circuit name back with the same
     * CIRCUIT_NAME instance.
     */
    public static final Column CIRCUIT_NAME = new NamedColumn(true);
    public static final Column FIRST_PORT = new NamedColumn(false);
    static final Column FIRST_PORT_NUMBER = new NamedColumn(false);
    public static final Column SECOND_PORT = new NamedColumn(false);
    /**
     * The only child source: getRows2 reads it and filterRows writes circuit names into it.
     */
    private final MutableTable circuits;

    /** The contexts of a circuit's two ends: the channel port first, the end port second. */
    static final class ContextIds
    {
        static final ContextId firstEnd = PortPublisher.channelPort;
        static final ContextId secondEnd = PortPublisher.endPort;

        private ContextIds()
        {
        }
    }

}
