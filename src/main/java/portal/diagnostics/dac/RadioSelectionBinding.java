package portal.diagnostics.dac;

import portal.publishers.ReversibleEvaluator;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

/**
 * Maps a 1-based selected row number to and from the PRBS select column.
 */
final class RadioSelectionBinding
  implements ReversibleEvaluator
{
  private Table source;
  
  RadioSelectionBinding(Table source)
  {
    this.source = source;
  }
  
  // returns the 1-based number of the first selected row, or zero when none is selected
  public Object evaluate(ValueSource2[] sources)
  {
    for (int r = 0; r < this.source.getRowCount(); r++)
    {
      int value = ((IntHolder)this.source.getValue(r, syviza.definition.MibDefinitions.PRBS_SELECT)).intValue();
      if (value != 0) {
        return new IntHolder(r + 1);
      }
    }
    return IntHolder.ZERO;
  }
  
  // marks the chosen row with -1 and clears all others
  public void setValue(Object value, ValueSource2[] sources)
  {
    IntHolder holder = (IntHolder)value;
    for (int r = 0; r < this.source.getRowCount(); r++) {
      this.source.setValue(r, syviza.definition.MibDefinitions.PRBS_SELECT, new IntHolder(holder.intValue() == r + 1 ? -1.0D : 0.0D));
    }
  }
}
