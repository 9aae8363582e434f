/*
 * Collects the distinct ConnectableTypes of the modulation values in every row of the source table
 * and returns them as a list in TreeSet order. Duplicates collapse, the types must be comparable
 * to one another, and a null type throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class SortedValueCollector implements Evaluator2
{
    private Table source;
    
    SortedValueCollector(final TabListBuilder tabListBuilder, final Table source) {
        super();
        this.source = source;
    }
    
    public final Object evaluate(final ValueSource2[] array) {
        final TreeSet set = new TreeSet();
        for (int i = 0; i < this.source.getRowCount(); ++i) {
            set.add(ConnectableType.typeOf((ModulationType)this.source.getValue(i, MibDefinitions.MODULATION)));
        }
        return new ArrayList(set);
    }
}
