/*
 * Produces a single row from two tables, chosen by the primary flag of the left table's first row;
 * its columns are always those of the left table.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ColumnPairMapper implements portal.publishers.RowSource {
  private final portal.publishers.Table leftSource;
  private final portal.publishers.Table rightSource;
  
  public ColumnPairMapper(portal.publishers.Table leftSource, portal.publishers.Table rightSource) {
    this.leftSource = leftSource;
    this.rightSource = rightSource;
  }

  public final List getRows2() {
    if(leftSource.getRowCount() == 0) {
      // An empty left table yields the shared default row rather than an empty list.
      return Arrays.asList(new portal.publishers.RowMap[] { ReportTableModel.defaults } );
    }
    if(((Boolean) leftSource.getValue(0, ReportTableModel.primaryKey)).booleanValue()) {
      // With assertions on, a primary flag on the left requires at least one row on the right.
      if(!assertionsDisabled && rightSource.getRowCount() == 0) { 
        throw new AssertionError();
      }
      // The last row of the right source takes the primary flag and the copied columns of the left source's first row
      return Arrays.asList(new portal.publishers.RowMap[]{
        copyColumns(new portal.publishers.RowMap(rightSource, rightSource.getRowCount() -1, getColumns3())
        .set(ReportTableModel.primaryKey, CalendarFormatter.toBoolean(true)), syviza.definition.MibDefinitions.firstCopiedColumn, syviza.definition.MibDefinitions.secondCopiedColumn)       
      });
    }
    return Arrays.asList(new portal.publishers.RowMap[]{
      new portal.publishers.RowMap(leftSource, 0, getColumns3())
    });
  }

  private portal.publishers.RowMap copyColumns(portal.publishers.RowMap row, portal.publishers.Column... columns) {
    for(int i = 0, length = columns.length; i < length;i++) {
      portal.publishers.Column column = columns[i];
      // RowMap.set hands back the row to continue with, so the result is reassigned on each pass.
      row = row.set(column, leftSource.getValue(0, column));
    }
    return row;
  }

  public final Integer getCount() {
    return null;
  }

  public final List filterRows(List list) {
    return null;
  }

  public final portal.publishers.Column[] getColumns3() {
    // Rows are read with the left table's columns even when the data comes from the right table.
    return leftSource.getColumns();
  }

  public final portal.publishers.Observable[] getChildSources() {
    // Both tables are reported as the sources these rows are built from.
    return new portal.publishers.Observable[]{
      leftSource,
      rightSource
    };
  }

  private static final boolean assertionsDisabled = !ColumnPairMapper.class.desiredAssertionStatus();
}
