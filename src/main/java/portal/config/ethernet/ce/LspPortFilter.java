package portal.config.ethernet.ce;

import java.util.SortedSet;

import portal.publishers.RowMap;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.Scope;
import unnamed.Slot;

/**
 * A filter that decides which LSPs may be selected for a port.
 */
final class LspPortFilter implements ObjectFilter
  {
  LspPortFilter (PortConfigPanel checker, CeLspTable lsps, Scope context)
    {
    this.checker = checker;
    this.table = lsps;
    this.context = context;
    }
    
  public boolean applies (Object item)
    {
    // The item is a pair of an LSP row (_x) and a candidate set of slots (_y).
    Pair value = (Pair) item;
    
    Slot port = (Slot) ((RowMap) value._x).get (table.port());
    
    // On a multi node, an LSP with a channel port among its peers cannot
    // be used.
    
    if (context.isMulti() && (value._y != null))
      {
      for (Slot candidate : (SortedSet<Slot>) value._y)
        if (candidate.isChannel()) return false;
      }
      
    // The rows below cast _y to a set without a null check, so it must be non-null once the
    // multi-node test has passed.
    if (!(Boolean) ((RowMap) value._x).get(table.applicable()))
      {
      // A row that does not apply only accepts an empty set, or a set that
      // holds nothing but the no-channel slot.
      
      return (((SortedSet) value._y).size() == 0) || ((((SortedSet) value._y).size() == 1) &&
        ((SortedSet) value._y).contains (Slot.NO_CHANNEL));
      }
      
    // The port's own slot may not be in the set, and the panel must report a conflict for the set
    // to be accepted.
    return !((SortedSet) value._y).contains(port) &&
      checker.hasConflict (port, (SortedSet) value._y);
    }

  private CeLspTable table;
  private Scope context;
  private PortConfigPanel checker;
  }
