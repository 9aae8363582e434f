/*
 * Supplies a label for a sync-source row that cannot be edited. A row with a slot shows the
 * formatted slot; otherwise it shows the source kind's name with a suffix taken from the instance
 * id.
 */
package portal.config.ethernet.ce;

import portal.publishers.CellEvaluator;
import portal.publishers.PublishedTable3;
import portal.publishers.ValueTable;

import unnamed.AbstractValueCellRenderer;
import unnamed.DottedValue;
import unnamed.Slot;

import syviza.definition.SyncSourceKind;
import syviza.definition.Tables;
import syviza.definition.Tables.NetSyncSource;

final class SourceLabelProvider implements CellEvaluator
{
  private Tables.NetSyncSource source;

  SourceLabelProvider(Tables.NetSyncSource source)
  {
    this.source = source;
  }

  public boolean assign(ValueTable row, Object val)
  {
    // not an editable column
    return false;
  }

  public Object evaluate(ValueTable row)
  {
    Slot slot = (Slot) row.getValue(CePortColumns.SLOT);
    if (slot != null)
    {
      return String.valueOf(AbstractValueCellRenderer.formatValue(slot, false,
          false));
    }
    DottedValue id = (DottedValue) row.getValue(PublishedTable3.instanceColumn);
    String kind = "";
    // Two-part ids append "- P" when the second part is 1 and "- S" otherwise; for example, second
    // part 2 gives "- S". Single-part ids get no suffix.
    if (id.hasTwoIntegers())
    {
      if (id.getIntPart(1) == 1)
      {
        kind = "- P";
      }
      else
      {
        kind = "- S";
      }
    }
    // Without a slot, the row must hold a SyncSourceKind in the source column.
    return new StringBuffer().append(((SyncSourceKind) row.getValue(source.source()))
        .getName()).append(kind).toString();
  }
}
