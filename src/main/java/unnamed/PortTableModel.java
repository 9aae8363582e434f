/*
 * Converts between a mutable table of IP configuration entries, keyed by the MIB interface,
 * address and netmask columns, and rows keyed by RingPathConfig columns. getRows2 reads every
 * table entry into a row that also carries the list of all entries' interfaces and a list of
 * validation messages. filterRows does the reverse, writing edited rows back over the table by
 * position, appending extra rows and removing surplus ones. The static helpers build the port
 * publishers and checks from a scope or from an existing publisher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.ForwardingPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.RefreshAction4;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

final class PortTableModel implements RowSource {

    /**
     * The backing table; getCount, filterRows and getRows2 dereference it, so they need a model
     * built with a table rather than with the no-argument constructor.
     */
    private MutableTable table;

    /**
     * The columns of the port configuration table that the port panel shows, under the names it
     * uses: the interface id, the port's settings that the edit popup opens, and its link state.
     */
    static final Column interfaceKey = PortKeys.ifdKey;
    static final Column editKey = PortKeys.biKey;
    static final Column statusKey = PortKeys.typeKey;

    PortTableModel(MutableTable mutabletable) {
        table = mutabletable;
    }

    /** A model that is bound to no table yet. */
    PortTableModel() {
        this(null);
    }

    /** The port configuration table of the scope, as PortKeys builds it. */
    static ForwardingPublisher createPublisher(Scope scope) {
        return PortKeys.buildPortModel(scope);
    }

    /** The ingress VID check over the scope's port configuration rows. */
    static ValueSource2 createEnabledFlag(Scope scope) {
        return PortKeys.buildPortDataset(scope);
    }

    /**
     * The ingress VID check over the rows of the given table, following its edits: the VIDs of the
     * rows chosen for the bundle must be unique.
     */
    static ValueSource2 enabledFlagOf(ForwardingPublisher publisher) {
        // Two stages: the VIDs are collected from the publisher first, and the check takes that
        // collection as its only input.
        FunctionPublisher vids = new FunctionPublisher(new SelectedValuesCollector(publisher), publisher);
        return new FunctionPublisher(new IngressVidUniqueCheck(vids), vids);
    }

    public final Integer getCount() {
        return ValueHolder3.boxInt(table.rowCount());
    }

    /**
     * Row i of the list overwrites table row i, list rows past the table's size are appended, and
     * table rows past the list's end are removed; every list row must hold an InterfaceType2 under
     * the interface column, which is stored in its IntHolder form. The result is always null.
     * Example: a table of 3 rows and a list of 2 overwrites rows 0 and 1 and removes row 2.
     */
    public final List filterRows(List list) {
        int i1 = 0;
        RowMap current;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); i1++) {
            RowMap row = current = (RowMap)iterator.next();
            ValueMap values;
            (values = new ValueMap()).put(MibDefinitions.ipConfigAdEntInterface,
                    ((InterfaceType2)row.get(RingPathConfig.interfaceAttribute)).asIntHolder());
            values.put(MibDefinitions.ipConfigAdEntAddress,
                    row.get(RingPathConfig.primaryCategory));
            values.put(MibDefinitions.ipConfigAdEntNetMask,
                    row.get(RingPathConfig.secondaryCategory));
            RowMap newRow = new RowMap(values);
            if (i1 < table.size()) {
                newRow.setRow(table, i1);
            } else {
                table.addRow(newRow);
            }
        }

        // Removing from the last index down keeps each remaining index valid; an empty list
        // removes every row.
        for (int j1 = table.size() - 1; j1 >= list.size(); j1--) {
            table.removeRow(j1);
        }

        return null;
    }

    public final List getRows2() {
        List list = new ArrayList();
        List interfaces = new ArrayList();
        for (Iterator iterator = PublisherGroup.iteratorOf(
                RefreshAction4.create(table)); iterator.hasNext();) {
            // A first pass gathers every entry's interface, so the complete list exists before any
            // row is built.
            interfaces.add(InterfaceType2.fromCode(((IntHolder)((ValueTable)iterator.next()).getValue(
                            MibDefinitions.ipConfigAdEntInterface)).intValue()));
        }

        Iterator iterator1;
        for (iterator1 = PublisherGroup.iteratorOf(RefreshAction4.create(
                table)); iterator1.hasNext();) {
            ValueTable entry = (ValueTable)iterator1.next();
            ValueMap values;
            (values = new ValueMap()).put(RingPathConfig.interfaceAttribute,
                    InterfaceType2.fromCode(((IntHolder)entry.getValue(
                            MibDefinitions.ipConfigAdEntInterface)).intValue()));
            values.put(RingPathConfig.primaryCategory,
                    entry.getValue(MibDefinitions.ipConfigAdEntAddress));
            values.put(RingPathConfig.secondaryCategory,
                    entry.getValue(MibDefinitions.ipConfigAdEntNetMask));
            // Every row gets the same list object, holding the interfaces of all entries, its own
            // included.
            values.put(RingPathConfig.unnamedDescriptor, interfaces);
            Column errorColumn = RingPathConfig.sharedDescriptor;
            List errors = new ArrayList();
            ItemType address;
            // Each failed check adds one message, so a row carries zero, one or two; an empty list
            // means address and netmask both passed. Both values must be non-null ItemType
            // instances.
            if (!(address = (ItemType)entry.getValue(MibDefinitions.ipConfigAdEntAddress)).isValidAddress()) {
                errors.add("IP Address is Invalid!");
            }
            ItemType netmask;
            if (!(netmask = (ItemType)entry.getValue(MibDefinitions.ipConfigAdEntNetMask)).isValidNetmask()) {
                errors.add("Netmask is Invalid!");
            }
            values.put(errorColumn, errors);
            list.add(new RowMap(values));
        }

        return list;
    }

    /**
     * The backing table is the only observable this source reports as its input.
     */
    public final Observable[] getChildSources() {
        return (new Observable[]{
            table
        });
    }

    /**
     * The errors list sits under sharedDescriptor and the all-interfaces list under
     * unnamedDescriptor.
     */
    public final Column[] getColumns3() {
        return (new Column[]{
            RingPathConfig.interfaceAttribute, RingPathConfig.primaryCategory,
            RingPathConfig.secondaryCategory, RingPathConfig.sharedDescriptor, RingPathConfig.unnamedDescriptor
        });
    }
}
