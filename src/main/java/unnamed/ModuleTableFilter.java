/*
 * Tests pairs whose _x is a ValueTable row and whose _y is a column of the wrapped table.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;

/**
 * A package private class {@link ModuleTableFilter} filters (row, column) pairs of a module table
 * according to the direction, name and remote port of the row.
 */
final class ModuleTableFilter implements ObjectFilter 
{
  private MultiCastCircuitModuleTable table;
  
  ModuleTableFilter( final MultiCastCircuitModuleTable t ) {
    this.table = t;
  }
  
  public final boolean applies( final java.lang.Object candidate ) {
    final Pair pair = (Pair)candidate;
    final portal.publishers.ValueTable row = (portal.publishers.ValueTable)pair._x;
    // The NONE check runs first, so a row without a direction rejects every column, even the name
    // column.
    if ( EdgeDirection.NONE.equals( row.getValue( this.table.direction() )) ) return false;
    if ( this.table.name().equals( pair._y ) ) return true ;
    if ( this.table.direction().equals( pair._y ) )
        return ((Boolean)(row.getValue( this.table.directionModifyable() ))).booleanValue() ;
    // Any other column applies only when the remote port's connectable is not eligible according
    // to CircuitPanel.isEligible.
    return ! CircuitPanel.isEligible(((PortInfo)row.getValue( this.table.remote() )).getConnectable()) ;
  } 
}
