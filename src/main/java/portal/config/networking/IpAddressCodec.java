/*
 * Shows the IP part of the stored element manager address as its own column. A read decodes the
 * address bytes into a frame header and returns its key. A write replaces only that key.
 */
package portal.config.networking;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

import unnamed.ByteArrayKey;
import unnamed.FrameHeader;
import unnamed.ItemType;

final class IpAddressCodec implements CellEvaluator
{
  private TrapDestinationsColumns columns;

  IpAddressCodec(TrapDestinationsColumns columns) {
    this.columns = columns;
  }

  public final Object evaluate(ValueTable t)
  {
    ByteArrayKey address = (ByteArrayKey) t.getValue(columns.elementManagerAddress());
    FrameHeader current = new FrameHeader(address.getBytes());
    return current.getKey();
  }

  public final boolean assign(ValueTable dest, Object obj)
  {
    ItemType ip = (ItemType) obj;


    // The current cell is decoded first so that its code, which PortCodec edits as the port, stays
    // the same when the IP changes.
    FrameHeader initial = new FrameHeader(((ByteArrayKey) dest.getValue(this.columns.elementManagerAddress())).getBytes());
    FrameHeader updated = new FrameHeader(ip, initial.getCode());
    return dest.setValue(this.columns.elementManagerAddress(), new ByteArrayKey(updated.toBytes()));
  }
}
