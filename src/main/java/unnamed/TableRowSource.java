/*
 * Row source that flattens a port table into one row per tributary. For every port row it reads
 * the tributary list, and for each entry it builds a row holding the tributary's key, a label, and
 * a port id. getChildSources names the port table as the only source, and getColumns3 lists the
 * three columns each row fills.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.ForwardingPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import syviza.definition.MibDefinitions;

final class TableRowSource implements RowSource {
    private ForwardingPublisher source;

    TableRowSource(ForwardingPublisher source) {
        this.source = source;
    }


    public final Integer getCount() {
        return null;
    }

    public final List filterRows(List list) {
        return null;
    }

    public final List getRows2() {
        List res = new ArrayList();
        for (int i = 0; i < this.source.getRowCount(); i++) {
            List subSlots = (List) this.source.getValue(i, TributaryColumns.TRIBUTARIES);
            Iterator it = subSlots.iterator();
            while (it.hasNext()) {
                KeyField subSlot = (KeyField) it.next();
                ValueMap values = new ValueMap();
                // The label is the tributary's group code followed by its number, so group code A
                // with number 3 gives A3.
                values.put(TributaryColumns.TRIBUTARY_LABEL, new StringBuffer().append(subSlot.getGroup().getCode()).append(subSlot.getNumber()).toString());
                // The port id joins the interface type's label and the port name with a colon, so
                // label T and port name 1-2 give T:1-2. It is the same for every tributary of one
                // port row.
                String slotId = new StringBuffer().append(((InterfaceType2) this.source.getValue(i, TributaryColumns.IF_TYPE)).getLabel()).append(":").append((String) this.source.getValue(i, MibDefinitions.PORT_NAME)).toString();
                values.put(TributaryColumns.PORT_ID, slotId);
                // The tributary's key becomes the row key, so each flattened row is identified by
                // its tributary, not by its port.
                values.put(PublishedTable3.KEY, subSlot.getKey());
                res.add(new RowMap(values));
            }
        }
        return res;
    }

    public final Observable[] getChildSources() {
        return new Observable[]{this.source};
    }

    public final Column[] getColumns3() {
        return new Column[]{PublishedTable3.KEY, TributaryColumns.PORT_ID, TributaryColumns.TRIBUTARY_LABEL};
    }
    /**
     * The columns the flattened rows are read from and written to: each port's tributary list and
     * interface type, as the port model's columns, and the port id and tributary label of a row.
     */
    static final class TributaryColumns {
        static final Column TRIBUTARIES = PortKeys.tlKey;
        static final Column IF_TYPE = PortKeys.ifdKey;
        /**
         * These two columns are created once when the class loads, so every row source shares the
         * same column objects.
         */
        static final Column PORT_ID = new NamedColumn(LocalizedText.port.join(new String[0]), false);
        static final Column TRIBUTARY_LABEL = new NamedColumn(LocalizedText.tributary.join(new String[0]), false);

        private TributaryColumns() {
        }
    }
}
