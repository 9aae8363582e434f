/*
 * Exposes, as rows, the event entries found under a fixed list of six keys. The key list is chosen
 * by whether the current resource state is readable. getRows2 looks each key up in keyLookup,
 * copies the name, configured severity and key into a RowMap, and adds two numbering columns taken
 * from the key's position. filterRows goes the other way and writes edited names and severities
 * back into the matching keyLookup rows. createRecordSource wires the instance to a scope and
 * wraps it in a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.TableUtil;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Row source over the event entries addressed by a fixed set of keys; which key set is used
 * depends on the current resource state.
 */
public final class PackedRecordSource implements RowSource {
    /**
     * Holds the ResourceState whose readability selects the key list.
     */
    private final ValueSource2 source;

    /**
     * Table queried for event name and configured severity. getRows2 finds rows in it by key, and
     * filterRows edits those rows in place.
     */
    private final Table keyLookup;
    
    /**
     * Carries the 1-based position of the row's key in the key list.
     */
    public static final Column disabledFlagA = new NamedColumn(false);
    
    /**
     * Carries the position counted from the other end: 6 for the first key, 1 for the sixth.
     */
    public static final Column disabledFlagB = new NamedColumn(false);
    
    /**
     * Six keys each, in fixed order. A key's index here drives the numbering columns in getRows2.
     */
    private static final byte[][] templatesType3;

    private static final byte[][] templatesType4;

    static {
        byte[] type3Event1 = new byte[]{7, 3, 1, 5, 1, 1, 1, 0};
        byte[] type3Event2 = new byte[]{7, 3, 1, 5, 1, 1, 2, 0};
        byte[] type3Event3 = new byte[]{7, 3, 1, 5, 1, 1, 3, 0};
        byte[] type3Event4 = new byte[]{7, 3, 1, 5, 1, 1, 4, 0};
        byte[] type3Event5 = new byte[]{7, 3, 1, 5, 1, 1, 5, 0};
        byte[] type3Event6 = new byte[]{7, 3, 1, 5, 1, 1, 6, 0};
        templatesType3 = new byte[][]{ type3Event1, type3Event2, type3Event3, type3Event4, type3Event5, type3Event6 }; 
        
        byte[] type4Event1 = new byte[]{7, 4, 1, 5, 1, 1, 1, 0};
        byte[] type4Event2 = new byte[]{7, 4, 1, 5, 1, 1, 2, 0};
        byte[] type4Event3 = new byte[]{7, 4, 1, 5, 1, 1, 3, 0};
        byte[] type4Event4 = new byte[]{7, 4, 1, 5, 1, 1, 4, 0};
        byte[] type4Event5 = new byte[]{7, 4, 1, 5, 1, 1, 5, 0};
        byte[] type4Event6 = new byte[]{7, 4, 1, 5, 1, 1, 6, 0};
        templatesType4 = new byte[][]{ type4Event1, type4Event2, type4Event3, type4Event4, type4Event5, type4Event6 }; 
        
    }

    private PackedRecordSource(ValueSource2 source, Table keyLookup) {
        this.source = source;
        this.keyLookup = keyLookup;
    }

    /**
     * Column order matches the values getRows2 sets on each row.
     */
    public Column[] getColumns3() {
        return new Column[] {
            PublishedTable3.rowKey,
            MibDefinitions.eventName,
            MibDefinitions.eventSeverityConfigured,
            disabledFlagA,
            disabledFlagB,
        };
    }

    /**
     * The two inputs getRows2 reads: the state source and the lookup table.
     */
    public Observable[] getChildSources() {
        return new Observable[] { this.source, this.keyLookup };
    }

    public List getRows2() {
        ResourceState resourceStateValue = (ResourceState)this.source.getValue();
        // A readable state uses templatesType4, otherwise templatesType3. The source must hold a
        // ResourceState for the cast to succeed.
        byte[][] templates = resourceStateValue.isReadable() ? templatesType4 : templatesType3;

        List rows = new ArrayList();
        
        for (int i = 0; i < templates.length; i++) {
            byte[] template = templates[i];
            final ValueTable row = TableUtil.findRow(new DottedValue(template), this.keyLookup);
            // Keys with no matching row are skipped, but the numbering still follows the key's
            // position. If only the first and third keys match, the rows carry 1/6 and 3/4.
            if (row != null) {
                ValueMap data = new ValueMap();
                data.set(MibDefinitions.eventName, row.getValue(MibDefinitions.eventName));
                data.set(MibDefinitions.eventSeverityConfigured, row.getValue(MibDefinitions.eventSeverityConfigured));
                data.set(PublishedTable3.rowKey, row.getValue(PublishedTable3.rowKey));
                data.set(disabledFlagA, new IntHolder(i + 1));
                // The two columns always sum to 7: i = 0 gives 1 and 6, and i = 5 gives 6 and 1.
                data.set(disabledFlagB, new IntHolder(7 - (i + 1)));
                rows.add(new RowMap(data));
            }
        }
        
        return rows;
    }

    /**
     * Each map must hold a DottedValue row key that still matches a row of keyLookup. Only name
     * and severity are copied back; the numbering columns are not written anywhere.
     */
    public List filterRows(List rows) {
        Iterator rowsIterator = rows.iterator();
        while (rowsIterator.hasNext()) {
            RowMap map = (RowMap)rowsIterator.next();
            ValueTable row = TableUtil.findRow((DottedValue)map.get(PublishedTable3.rowKey), this.keyLookup);
            row.setValue(MibDefinitions.eventName, map.get(MibDefinitions.eventName));
            row.setValue(MibDefinitions.eventSeverityConfigured, map.get(MibDefinitions.eventSeverityConfigured));
        }
            
        return null;
    }

    public Integer getCount() { return null; }

    /**
     * keyLookup is the scope's query over the event name and severity columns, and the state comes
     * from an ObjectBinding on the same scope.
     */
    public static Table createRecordSource(Scope scope) {
        return new CombinedTable(
            new PackedRecordSource(
                new ObjectBinding(scope),
                scope.queryList(new ObjectDef[]{
                    MibDefinitions.eventName, 
                    MibDefinitions.eventSeverityConfigured,
                })
            )
        );
    }
}
