/*
 * Turns a sync-source row into a two-integer key list of rank and offset. Rows with a source kind
 * are keyed by that kind; rows without one are keyed by port position.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;
import java.util.List;

import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;

import unnamed.IntBox;
import unnamed.DottedValue;
import unnamed.RowConverter;
import unnamed.Slot;

import syviza.definition.SyncSourceKind;
import syviza.definition.Tables;
import syviza.definition.Tables.NetSyncSource;

final class NetSyncKeyAdapter implements RowConverter
{
  private Tables.NetSyncSource source;

  NetSyncKeyAdapter(Tables.NetSyncSource source)
  {
    this.source = source;
  }

  public Object convert(RowMap row)
  {
    SyncSourceKind kind = (SyncSourceKind) row.get(source.source());
    DottedValue id = (DottedValue) row.get(PublishedTable3.instanceColumn);
    // A simple instance id gives offset 0; otherwise the id's second integer part is used.
    int offset = (id.isSimple() ? 0 : id.getIntPart(1));
    if (kind != null)
    {
      return Arrays.asList(new Integer[] { IntBox.boxInt(kind.getRank()),
          IntBox.boxInt(offset) });
    }
    // With no kind, the rank is the slot's base index added to PRIMARY's rank; for example, base
    // index 3 gives PRIMARY's rank plus 3.
    Slot port = (Slot) row.get(CePortColumns.SLOT);
    int rank = port.getBaseIndex() + SyncSourceKind.PRIMARY.getRank();
    return Arrays.asList(new Integer[] { IntBox.boxInt(rank),
        IntBox.boxInt(offset) });
  }
}
