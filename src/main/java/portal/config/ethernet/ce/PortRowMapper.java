package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.IntBox;
import unnamed.IntHolder;
import unnamed.JoinedTable;
import unnamed.Scope;

import syviza.definition.ObjectDef;
import syviza.definition.MibObjects;

/**
 * Convert the index and bit-array tag representation of port rows to the
 * value and set-based representation used by the UI.
 */
public final class PortRowMapper implements RowSource
  {
  /** Ingress tag column. */
  public static final Column ingressTag = new NamedColumn ("ing tag", true);
  
  /** Egress tag column. */
  public static final Column egressTag = new NamedColumn ("egr tag", true);

  /**
   * The order of this array is the column order published to the UI. The two derived tag columns
   * come last because getRows2 fills them after copying the raw values.
   */
  private static final Column[] columnKeys =
    {
    Table.instanceColumn,
    MibObjects.portLspFirstColumn,
    MibObjects.portLspSecondColumn,
    MibObjects.portLspThirdColumn,
    MibObjects.portLspFourthColumn,
    MibObjects.ingressTagMask,
    MibObjects.portLspFifthColumn,
    MibObjects.egressTagIndex,
    MibObjects.portLspSixthColumn,
    MibObjects.portLspSeventhColumn,
    MibObjects.portLspEighthColumn,
    ingressTag,
    egressTag
    };
  
  private final Table dataTable;
  private final Table lookupTable;
    
  private PortRowMapper (Table data, Table lookup)
    {
    dataTable = data;
    lookupTable = lookup;
    }

  public Column[] getColumns3()
    {
    return columnKeys;
    }

  public List getRows2()
    {
    List rows = new ArrayList();
    
    for (int loop = 0 ; loop < dataTable.getRowCount(); loop++)
      {
      ValueMap values = new ValueMap();
      
      for (Column key : columnKeys)
        values.put (key, dataTable.getValue(loop, key));

      // The egress tag is held as an index into the lookup table; an index
      // outside the table maps to zero.
      
      int egress = 0xFF & ((IntHolder) dataTable.getValue (loop,
        MibObjects.egressTagIndex)).intValue();
      
      // The egress index is masked to 0..255 before it is compared. For example, a raw value of
      // 0x105 becomes index 5; an index at or beyond the lookup row count yields tag 0.
      values.put (egressTag, egress < lookupTable.getRowCount()
        ? IntBox.boxInt (lookupValue (MibObjects.egressTagType, egress))
        : IntBox.boxInt (0));

      values.put (ingressTag, bitsToSet (
        (IntHolder) dataTable.getValue (loop, MibObjects.ingressTagMask),
        MibObjects.ingressTagType));
        
      rows.add (new RowMap (values));
      }
    
    return rows;
    }
  
  /**
   * Bit n of the mask selects lookup row n. For example, a mask of 0b101 with three lookup rows
   * gives the tag values of rows 0 and 2. Bits at or above the row count are ignored.
   */
  private SortedSet bitsToSet (IntHolder value, Column lookup)
    {
    int bit = 1;
    int current = value.intValue();
    
    SortedSet members = new TreeSet();
    
    for (int loop = 0 ; loop < lookupTable.getRowCount() ; loop++)
      {
      if ((current & bit) != 0)
        members.add (IntBox.boxInt(lookupValue(lookup, loop)));
        
      bit = (bit << 1);
      }
      
    return members;
    }

  private int lookupValue (Column column, int row)
    {
    return readValue (column, row, lookupTable);
    }
  
  static int readValue (Column column, int row, Table source)
    {
    long result = ((IntHolder) source.getValue(row, column)).intValue();
    
    // Only the low 16 bits are kept. For example, 0x18100 reads as 0x8100.
    return (int) (result & 0xFFFFL);
    }

  /**
   * A value that is in the set but has no row in the lookup table is dropped silently and sets no
   * bit.
   */
  private IntHolder setToBits (SortedSet members, Column lookup)
    {
    int bits = 0;

    SortedSet encoded = new TreeSet();
    
    for (int loop = 0 ; loop < lookupTable.getRowCount() ; loop++)
      { 
      int value = lookupValue (lookup, loop);
      
      if (members.contains (IntBox.boxInt(value)))
        {
        // A value is encoded only once, even where the lookup table holds
        // it in more than one row.
        
        if (!encoded.contains (IntBox.boxInt(value)))
          {
          encoded.add (IntBox.boxInt(value));
          // The shift is done on an int, so only the first 32 lookup rows can be represented; for
          // row 32 or later, Java wraps the shift distance modulo 32.
          bits |= 1 << loop;
          }
        }
      }
      
    return new IntHolder (bits);
    }
  
  private IntHolder tagIndex (Integer tag, Column lookup)
    {
    for (int loop = 0 ; loop < lookupTable.getRowCount() ; loop++)
      if (tag.intValue() == lookupValue (lookup, loop))
        return new IntHolder (loop);
    
    // A tag with no matching lookup row falls back to index 0.
    return new IntHolder (0.0);
    }
  
  /**
   * Rows are written back by position, so the list must be in the same order as the table rows.
   * The egress and ingress columns are rewritten after the editable copy so that they hold the
   * encoded forms.
   */
  public List filterRows (List rows)
    {
    int index = 0;
    
    for (RowMap row : (List<RowMap>) rows)
      {
      for (Column column : columnKeys)
        if (column.isEditable())
          dataTable.setValue (index, column, row.get(column));

      // Convert the view values back to the index and bit-array data held
      // by the table.
          
      dataTable.setValue (index, MibObjects.egressTagIndex,
        tagIndex ((Integer) row.get(egressTag), MibObjects.egressTagType));
        
      dataTable.setValue (index, MibObjects.ingressTagMask,
        setToBits ((SortedSet) row.get(ingressTag), MibObjects.ingressTagType));
        
      index++;
      }
      
    return null;
    }

  public Observable[] getChildSources()
    {
    return new Observable[] {lookupTable, dataTable};
    }

  public Integer getCount()
    {
    return null;
    }
  
  /**
   * Create a port and configuration table in the given scope.
   * 
   * @param scope A scope that provides access to suitable tables.
   * @return A port table.
   */
  public static Table createPortTable (Scope scope)
    {
    Table source = scope.createKeyedTable (PortConfigFactory.getPortKey(),
      new ObjectDef[] {MibObjects.portLspFirstColumn, MibObjects.portLspSecondColumn,
      MibObjects.portLspSeventhColumn, MibObjects.portLspEighthColumn,
      MibObjects.portLspFifthColumn, MibObjects.portLspThirdColumn,
      MibObjects.portLspFourthColumn, MibObjects.ingressTagMask,
      MibObjects.egressTagIndex, MibObjects.portLspSixthColumn});

    Table keys = createKeyTable (scope);
    
    return JoinedTable.innerJoin (PortConfigFactory.createPortKeyTable(scope),
      new CombinedTable (new PortRowMapper (source, keys)));
    }
  
  /**
   * The TPID settings rows of the given scope, one for each port, without the port keys.
   * 
   * @param scope A scope that provides access to suitable tables.
   * @return A row source.
   */
  static RowSource createRows (Scope scope)
    {
    Table source = scope.createKeyedTable (PortConfigFactory.getPortKey(),
      new ObjectDef[] {MibObjects.portLspFirstColumn, MibObjects.portLspSecondColumn,
      MibObjects.portLspSeventhColumn, MibObjects.portLspEighthColumn,
      MibObjects.portLspFifthColumn, MibObjects.portLspThirdColumn,
      MibObjects.portLspFourthColumn, MibObjects.ingressTagMask,
      MibObjects.egressTagIndex, MibObjects.portLspSixthColumn});
    return new PortRowMapper (source, createKeyTable (scope));
    }
  
  private static Table createKeyTable (Scope scope)
    {
    return scope.createTable (new ObjectDef[] {MibObjects.ingressTagType,
      MibObjects.egressTagType});
    }
  
  /**
   * Create a value source over the tag lookup table of the given scope.
   * 
   * @param context A scope that provides access to suitable tables.
   * @return A value source.
   */
  public static ValueSource2 createBinding (Scope context)
    {
    Table keys = createKeyTable (context);
    return new FunctionPublisher (new PortGroupFunction (keys, MibObjects.ingressTagType), keys);
    }

  public static ValueSource2 createFilter (Scope context)
    {
    Table keys = createKeyTable(context);
    return new FunctionPublisher (new PortKeyListFunction (keys), keys);
    }
  }
