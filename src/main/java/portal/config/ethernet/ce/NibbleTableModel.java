/*
 * Presents a byte array from a value source as a one-column table with one row per 4-bit nibble.
 * Byte j gives row 2j for its low nibble and row 2j+1 for its high nibble, numbered by instance
 * id. Edited rows are written back by packing each nibble pair into a byte.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.ByteArrayKey;
import unnamed.IntHolder;
import unnamed.DottedValue;

public final class NibbleTableModel implements RowSource
{
  private final ValueSource2 dataSource;
  private final Column column;

  public NibbleTableModel(ValueSource2 dataSource, Column column)
  {
    this.dataSource = dataSource;
    this.column = column;
  }

  public Column[] getColumns()
  {
    return new Column[] { column };
  }

  public Observable[] getChildSources()
  {
    return new Observable[] { dataSource };
  }

  public List getRows()
  {
    List entries = new ArrayList();
    int i = 0;
    // The source value must be a ByteArrayKey.
    byte[] bytes = ((ByteArrayKey) dataSource.getValue()).getBytes();
    for (int j = 0; j < bytes.length; j++)
    {
      byte b = bytes[j];
      entries.add(makeEntry(i << 1, b & 0x0f));
      // For example, byte 0xA3 gives value 3 in row 2j and 10 in row 2j+1; the mask keeps the
      // shift within 0 to 15.
      entries.add(makeEntry((i << 1) + 1, (b & 0xf0) >> 4));
      i++;
    }
    return entries;
  }

  private RowMap makeEntry(int idx, int i)
  {
    ValueMap map = new ValueMap();
    map.put(PublishedTable3.instanceColumn, new DottedValue(idx));
    map.put(column, new IntHolder(i));
    return new RowMap(map);
  }

  public List filterRows(List rows)
  {
    // Rows are read by position, so they must stay in getRows order; with an odd row count the
    // last row is dropped.
    byte[] bytes = new byte[rows.size() / 2];
    for (int j = 0; j < bytes.length; j++)
    {
      byte high = ((IntHolder) ((RowMap) rows.get((j << 1) + 1)).get(column))
          .byteValue();
      byte low = ((IntHolder) ((RowMap) rows.get(j << 1)).get(column)).byteValue();
      // For example, high 10 and low 3 pack to 0xA3; the masks keep each part to 4 bits.
      bytes[j] = (byte) ((high << 4) & 0xf0 | low & 0x0f);
    }
    // The packed array goes to dataSource.matches, and the method returns null rather than a row
    // list.
    dataSource.matches(new ByteArrayKey(bytes));
    return null;
  }

  public Integer getCount()
  {
    return null;
  }

  /** The rows as RowSource reads them, as getRows. */
  public List getRows2()
  {
    return getRows();
  }

  public Column[] getColumns3()
  {
    return getColumns();
  }
}
