/*
 * Accepts a ValueTable row exactly when the MessageList in the table's valid column reports
 * isValid.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;

/**
 * A package private class ValidityFilter2 filters table according to the value of the valid column.
 */
final class ValidityFilter2 implements ObjectFilter {
  private MultiCastCircuitModuleTable table;
  
  ValidityFilter2( final MultiCastCircuitModuleTable t ) {
    this.table = t;
  }
  
  public final boolean applies( final java.lang.Object row ) {
    // The row must be a ValueTable and the column must hold a MessageList, or the casts
    // throw.
    return ((wmt.common.framework.MessageList)((portal.publishers.ValueTable)row).getValue( table.valid() ))
    .isValid();
  }
}
