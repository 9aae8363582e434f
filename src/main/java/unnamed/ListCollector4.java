/*
 * Evaluates to a list built from every row of a table: the IntHolder in each row's key column is
 * turned into an int and looked up in an EnumTable. The evaluator's arguments are not read; the
 * table, the EnumTable and the column are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ListCollector4 implements portal.publishers.Evaluator2 {

  public final Object evaluate(portal.publishers.ValueSource2[] args) {
    return collectValues();
  }


  ListCollector4(portal.publishers.Table source, EnumTable dict, syviza.definition.ObjectDef column2) {
    this.source = source;
    this.resolver = dict;
    this.key = column2;
  } 

  // rows whose value cannot be resolved are skipped
  private List collectValues() {
    ArrayList result = new ArrayList();
    for (int i = 0; i < source.getRowCount(); i++) {
      try {
        // A null cell or a value that is not an IntHolder throws here instead of being skipped,
        // since only EnumLookupException is caught.
        int val = ((IntHolder)source.getValue(i, key)).intValue();
        // Results keep the table's row order, and each call builds a new ArrayList.
        result.add(resolver.lookup(val));
      } catch (EnumLookupException e) {
      }
    }
    return result;
  }
  
  private EnumTable resolver;
  private syviza.definition.ObjectDef key;
  private portal.publishers.Table source;
}
