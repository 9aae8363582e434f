/*
 * Evaluates to a new list with one pair per policer row, pairing a one-based number with that
 * row's name; the values argument is not read.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntBox;
import unnamed.Pair;

/**
 * Create a list of policer numbers and names.
 */
final class PolicerNameList implements Evaluator2
  {
  PolicerNameList (CeSimplePolicer.PolicerScheduleTableAndName table)
    {
    this.table = table;
    }

  public Object evaluate (ValueSource2 [] values)
    {
    ArrayList names = new ArrayList();
    
    // Row 0 gives the pair (1, name of row 0).
    for (int loop = 0 ; loop < table.getRowCount() ; loop++)
      names.add (Pair.create (IntBox.boxInt(loop + 1),
        table.name().get(loop)));
        
    return names;
    }
  
  private CeSimplePolicer.PolicerScheduleTableAndName table;
  }
