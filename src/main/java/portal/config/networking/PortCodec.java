/*
 * Counterpart of IpAddressCodec for the UDP port. A read returns the code of the frame header
 * decoded from the element manager address bytes, as an IntHolder. A write rebuilds the header
 * with the same key and the new port.
 */
package portal.config.networking;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

import unnamed.ByteArrayKey;
import unnamed.FrameHeader;
import unnamed.IntHolder;

final class PortCodec implements CellEvaluator
{
  private TrapDestinationsColumns columns;

  PortCodec(TrapDestinationsColumns columns) {
    this.columns = columns;
  }

  public final Object evaluate(ValueTable t)
  {
    ByteArrayKey address = (ByteArrayKey) t.getValue(columns.elementManagerAddress());
    FrameHeader current = new FrameHeader(address.getBytes());
    return new IntHolder(current.getCode());
  }

  public final boolean assign(ValueTable dest, Object data)
  {
    IntHolder port = (IntHolder) data;


    FrameHeader initial = new FrameHeader(((ByteArrayKey) dest.getValue(this.columns.elementManagerAddress())).getBytes());
    // Example: a header with key K and code 162, set to port 1162, becomes key K with code 1162
    // and is written back as one cell.
    FrameHeader updated = new FrameHeader(initial.getKey(), port.intValue());
    return dest.setValue(this.columns.elementManagerAddress(), new ByteArrayKey(updated.toBytes()));
  }
}
