/*
 * Evaluates to a HashMap from each of three weight columns (primary, secondary, tertiary) to an
 * IntHolder weight for the current Mode. For each column, lookupWeight finds the first table row
 * whose capacity key equals the mode read from the source and returns that row's value. It falls
 * back to defaults for an empty cell, a missing row and an unsupported primary column.
 */
package unnamed;

import java.util.HashMap;

final class PriorityMapBuilder implements portal.publishers.Evaluator2 {
  
  public final Object evaluate(portal.publishers.ValueSource2[] args) {

    // Each evaluation builds a new map, and the arguments are not read.
    HashMap weights = new HashMap();
    portal.publishers.Column[] columns = new portal.publishers.Column[] {syviza.definition.MibDefinitions.primaryWeight, syviza.definition.MibDefinitions.secondaryWeight, syviza.definition.MibDefinitions.tertiaryWeight};
    for (int i = 0; i < columns.length; i++) {
      portal.publishers.Column col = columns[i]; 
      weights.put(col, lookupWeight(col, source, table));
    }
    return weights;
  }

  PriorityMapBuilder(portal.publishers.ValueSource2 source, portal.publishers.Table model) {
    this.source = source;
    this.table = model;
  }

  // an unsupported primary column always reports a weight of 100
  private static IntHolder lookupWeight(portal.publishers.Column column, portal.publishers.ValueSource2 source, portal.publishers.Table dict) {

    // The mode is read once per column, so one evaluation reads the source three times.
    Mode mode = (Mode)source.getValue();
    for (int i = 0; i < dict.getRowCount(); i++) {
      // Only the first matching row counts; equals is called on the source value, so a null mode
      // throws.
      if (mode.equals(dict.getValue(i, SynchChannels.capacityKey))) {
        IntHolder val = (IntHolder)dict.getValue(i, column);
        // An empty cell falls back to IntHolder.TWO.
        if (val == null) {
          val = IntHolder.TWO;
        }
        // Secondary and tertiary columns return the row's value whether or not the primary column
        // is supported.
        if ((syviza.definition.MibDefinitions.primaryWeight.isSupported())|| (column != syviza.definition.MibDefinitions.primaryWeight)) {
          return val;
        } else {
          return new IntHolder(100.0);
        }
      }
    }
    // With no matching row, each column gets 100 when the primary is unsupported and ZERO
    // otherwise; a supported primary with no row for the mode gives 0 for all three.
    if (!syviza.definition.MibDefinitions.primaryWeight.isSupported()) {
      return new IntHolder(100.0);
    } else {
      return IntHolder.ZERO;
    } 
  }

  private portal.publishers.Table table;
  private portal.publishers.ValueSource2 source;
}
