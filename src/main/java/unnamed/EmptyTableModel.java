/*
 * Supplies a DefaultTableModel with no rows or columns that reports no selection index.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * A package private class EmptyTableModel is an empty DefaultTableModel without selection.
 *
 * @see      DefaultTableModel
 */
final class EmptyTableModel extends DefaultTableModel implements CircuitTableModel
{     
  private EmptyTableModel( final ColumnHeaderTable o, final byte marker ) { 
  }
  
  EmptyTableModel( final ColumnHeaderTable o ) {
    this( o, (byte)0 );
  }
  
  public final int getSelectedIndex() {
    // -1 is always returned and setSelectedIndex stores nothing, so the index never changes.
    return -1;
  }
  
  public final boolean isSelectable() {
    return true;
  }
  
  public final void setSelectedIndex( final int i ) {
    
  }
}
