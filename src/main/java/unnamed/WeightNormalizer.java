/*
 * Adds up the values of the cells it holds and passes that total to each cell through updateThird.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WeightNormalizer
{
  private final List items = new ArrayList();

  public final void add(ValueLabels cell)
  {
    items.add(cell);
  }

  public final void normalizeWeights()
  {
    double last = 0d;
    for(Iterator it = items.iterator(); it.hasNext();) {
      ValueLabels eb = (ValueLabels)it.next();
      last += eb.getValue();
    }
    // The total is complete before any cell is updated, so every cell gets the same sum; cells
    // valued 2 and 6 each receive 8. With no cells, nothing happens.
    for(Iterator it = items.iterator(); it.hasNext();) {
      ValueLabels cell = (ValueLabels)it.next();
      cell.updateThird(last);
    }
  }

}
