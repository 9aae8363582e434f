package portal.config.ethernet.ce;

import java.util.List;

import unnamed.ObjectFilter;
import unnamed.Pair;

/**
 * Filters the choices of a row: a choice in the excluded list is offered to no row; every other
 * choice passes. The panel argument is not used by the test.
 */
final class ExclusionFilter
  implements ObjectFilter
{
  private final EthernetConfigPanel2 panel;
  private final List excluded;

  ExclusionFilter(EthernetConfigPanel2 panel, List excluded)
  {
    this.panel = panel;
    this.excluded = excluded;
  }

  public final boolean applies(Object candidate)
  {
    Pair pair = (Pair)candidate;
    return !this.excluded.contains(pair._y);
  }
}
