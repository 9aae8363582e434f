/*
 * Builds one table row per port pair of every circuit in the owner's source value. It keeps the
 * single selection held in the owner's three IntHolder values and listValue in step with the rows'
 * active marks. getRows2 marks a row active when its list index and offset equal the owner's first
 * two values and the third value is nonzero. filterRows reads the edited rows back and rewrites
 * that selection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RefreshAction4;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueTable;
import portal.publishers.ValueSource2;

final class CircuitRowSource implements RowSource {
    private FilterPanel owner;    
    private ValueSource2 source;

    CircuitRowSource(FilterPanel owner, ValueSource2 source) {
        this.owner = owner;
        this.source = source;
    }

    public Observable[] getChildSources() {
        return new Observable[] { this.owner.sourceValue, this.owner.valueOne,
            this.owner.valueTwo, this.owner.valueThree, this.owner.refreshValue, 
            this.source };
    }

    public Column[] getColumns3() {
        return new Column[] { FilterPanel.circuitNameColumn, FilterPanel.leftNameColumn,
            FilterPanel.rightNameColumn, FilterPanel.pathColumn, FilterPanel.activeColumn,
            FilterPanel.offsetColumn, FilterPanel.indexColumn };
    }

    public List getRows2() {
        List rows = new ArrayList();

        // Each source row is a ValueTable carrying a raw index, the circuit names and, for each
        // endpoint, a circuit key and a set of port numbers.
        Iterator iter = PublisherGroup.iteratorOf(RefreshAction4.create(this.owner.sourceValue));

        while (iter.hasNext()) {
            ValueTable sourceRow = (ValueTable) iter.next();

            IndexValue index = (IndexValue)sourceRow.getValue(CircuitBuilder.rawIndexKey);
            int circuitListIndex = index.getIndex();

            CircuitNames list = (CircuitNames)sourceRow.getValue(CircuitBuilder.circuitNameKey);
            
            CircuitKey leftKey = (CircuitKey)(sourceRow.getValue(CircuitBuilder.endpoints[0].first));
            PortInfo leftDisplay = PortInfo.makeDisplay((Map)this.source.getValue(), leftKey);
        
            ValueSet leftIndex = (ValueSet)(sourceRow.getValue(
                    CircuitBuilder.endpoints[0].second));
            ValueSet rightIndex = (ValueSet)(sourceRow.getValue(
                    CircuitBuilder.endpoints[1].second));

            CircuitKey rightKey = (CircuitKey)(sourceRow.getValue(CircuitBuilder.endpoints[1].first));
            PortInfo rightDisplay = PortInfo.makeDisplay((Map)this.source.getValue(), rightKey);

            // Only the left port count drives the loop, and the same position i also indexes the
            // circuit names and the right ports, so those must be at least as large.
            for (int i = 0; i < leftIndex.getSize(); ++i) {
                String circuitName = list.getCircuitName(i);

                // Both values are one-based: a raw offset of 4 with i of 0 gives an offset of 5,
                // and a raw list index of 2 becomes 3.
                IntHolder leftOffset = new IntHolder(1 + i + index.getOffset());
                IntHolder listIndex = new IntHolder(circuitListIndex + 1);

                boolean active = ((IntHolder) this.owner.valueOne.getValue()).equals(listIndex)
                        && ((IntHolder) this.owner.valueTwo.getValue()).equals(leftOffset)
                        && ((IntHolder) this.owner.valueThree.getValue()).intValue() != 0;

                ValueMap row = new ValueMap();
                row.put(FilterPanel.circuitNameColumn, circuitName);
                row.put(FilterPanel.activeColumn, CalendarFormatter.toBoolean(active));
                // Each label is the endpoint display name, the padded port word and the real port
                // number, i plus the set minimum, so a set starting at 9 labels its first row 9.
                row.put(FilterPanel.leftNameColumn, (leftDisplay.getDisplayName() + " "
                        + LocalizedText.portPadded.join(new String[0]) + "  " + (i + leftIndex.getMin())));
                row.put(FilterPanel.rightNameColumn, (rightDisplay.getDisplayName() + " " 
                        + LocalizedText.portPadded.join(new String[0]) + "  " + (i + rightIndex.getMin())));
                row.put(FilterPanel.pathColumn, leftKey.getPort().getName());
                row.put(FilterPanel.offsetColumn, leftOffset);
                row.put(FilterPanel.indexColumn, listIndex);

                rows.add(new RowMap(row));
            }                                            
        }

        return rows;
    }

    public List filterRows(List rows) {
        Iterator iter = rows.iterator();

        while (iter.hasNext()) {
            RowMap row = (RowMap) iter.next();

            // The owner values are read again on every pass, so once a clear has run, a later
            // checked row is compared with zeros and becomes the new selection.
            boolean rowMatches = ((IntHolder) this.owner.valueOne.getValue()).equals(
                    row.get(FilterPanel.indexColumn))
                    && ((IntHolder) this.owner.valueTwo.getValue()).equals(
                            row.get(FilterPanel.offsetColumn))
                    && ((IntHolder) this.owner.valueThree.getValue()).intValue() != 0;

            // The current selection was unchecked, so all three values go to zero and the name to
            // the empty string.
            if (rowMatches && !((Boolean) row.get(FilterPanel.activeColumn)).booleanValue()) {
                this.owner.valueOne.matches(new IntHolder(0.0));
                this.owner.valueTwo.matches(new IntHolder(0.0));
                this.owner.valueThree.matches(new IntHolder(0.0));
                this.owner.listValue.assign("");
            } else if (rowMatches
                    && ((Boolean) row.get(FilterPanel.activeColumn)).booleanValue()) {
                // The selection is still checked, so its values are written again and the third
                // value is refreshed from refreshValue.
                this.owner.valueOne.matches(row.get(FilterPanel.indexColumn));
                this.owner.valueTwo.matches(row.get(FilterPanel.offsetColumn));
                this.owner.valueThree.matches(this.owner.refreshValue.getValue());
                this.owner.listValue.assign(row.get(FilterPanel.circuitNameColumn));
                System.out.println(LocalizedText.settingSelectedLoopbackName.join(new String[0]));
            } else if (!rowMatches && ((Boolean) row.get(FilterPanel.activeColumn)).booleanValue()) {
                // A checked row that is not the selection takes over, and the break keeps only the
                // first such row.
                this.owner.valueOne.matches(row.get(FilterPanel.indexColumn));
                this.owner.valueTwo.matches(row.get(FilterPanel.offsetColumn));
                this.owner.valueThree.matches(this.owner.refreshValue.getValue());
                this.owner.listValue.assign(row.get(FilterPanel.circuitNameColumn));
                System.out.println(LocalizedText.settingSelectedLoopbackName.join(new String[0]));
                break;
            }
        }

        return null;
    }

    public Integer getCount() {
        return null;
    }
}
