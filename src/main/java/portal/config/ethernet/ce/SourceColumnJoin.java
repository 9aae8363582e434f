/*
 * Joins primary and secondary rows into a range by passing the kind and both rows, as given, to
 * SynchEthPanel.makeRange.
 */
package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.Pair;
import unnamed.RowJoiner;

final class SourceColumnJoin implements RowJoiner
{
  private Column column;

  SourceColumnJoin(Column column)
  {
    this.column = column;
  }

  public Pair join(Column kind, ValueTable primary, ValueTable secondary,
      ValueSource2 viz)
  {
    ValueTable r = primary;
    // Falls back to secondary when primary is null, so at least one row must be non-null.
    if (r == null)
    {
      r = secondary;
    }
    r.getValue(column);
    return SynchEthPanel.makeRange(kind, primary, secondary);
  }
}
