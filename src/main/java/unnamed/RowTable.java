/*
 * Row source over table columnA that copies each incoming row's selected flag into columnA, then
 * updates rowSetting and rowFlag in columnC. The number of rows TableContext.countMatching finds
 * in columnA for valueB's set decides which columnC rows keep values and which are cleared.
 * getRows2 reads columnA row by row, and getChildSources exposes all four inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import portal.publishers.RowMap;
import wmt.common.framework.Flag;
import syviza.definition.MibDefinitions;

final class RowTable implements portal.publishers.RowSource 
{
  private portal.publishers.Table columnA;
  private portal.publishers.ValueSource2 valueB;
  private portal.publishers.Table columnC;
  private portal.publishers.ValueSource2 valueD;

  RowTable(portal.publishers.Table columnA, portal.publishers.ValueSource2 valueB, portal.publishers.Table columnC, portal.publishers.ValueSource2 valueD) 
  {
    this.columnA = columnA;
    this.valueB = valueB;
    this.columnC = columnC;
    this.valueD = valueD;
  }

  public final Integer getCount() 
  {
    return null;
  }

  /**
   * Rows must hold a non-null Boolean under Model.selected, written to columnA at the same index.
   * With a count of 3 and 5 rows in columnC, row 2 gets valueD's flag and rowFlag 1 only if its
   * setting is 0, and rows 3 and 4 are zeroed. Always returns null.
   */
  public final List filterRows(List rowList) 
  {
    for (int i = 0; i < rowList.size(); i++) 
    {
      boolean isSelected = ((Boolean) ((RowMap) rowList.get(i)).get(Model.selected)).booleanValue();
      columnA.setValue(i, Model.selected, CalendarFormatter.toBoolean(isSelected));
    }

    int lastSelected = TableContext.countMatching(columnA, (Set) valueB.getValue());
    // A count of 0 skips this step, so no row index -1 is ever read.
    if (lastSelected > 0 && ((IntHolder) columnC.getValue(lastSelected - 1, MibDefinitions.rowSetting)).intValue() == 0) 
    {
      columnC.setValue(lastSelected - 1, MibDefinitions.rowSetting, TableContext.toValue((Flag) valueD.getValue()));
      columnC.setValue(lastSelected - 1, MibDefinitions.rowFlag, IntHolder.ONE);
    }
    
    // Every columnC row at or after the count is cleared, including rows beyond those in columnA.
    for (int j = lastSelected; j < columnC.getRowCount(); j++) 
    {
      columnC.setValue(j, MibDefinitions.rowSetting, IntHolder.ZERO);
      columnC.setValue(j, MibDefinitions.rowFlag, IntHolder.ZERO);
    }
    
    return null;
  }

  /**
   * Builds one RowMap per columnA row, each created from the table and its row index.
   */
  public final List getRows2() 
  {
    List entryList = new ArrayList();
    for (int i = 0; i < columnA.getRowCount(); i++) 
    {
      entryList.add(new RowMap(columnA, i));
    }
    
    return entryList;
  }

  public final portal.publishers.Observable[] getChildSources() 
  {
    return new portal.publishers.Observable[] { columnA, columnC, valueB, valueD };
  }

  public final portal.publishers.Column[] getColumns3() 
  {
    return columnA.getColumns();
  }
}
