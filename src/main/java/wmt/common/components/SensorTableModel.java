package wmt.common.components;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import unnamed.CircuitTableModel;
import unnamed.Messages;

import wmt.common.framework.EventKind;
import wmt.common.framework.Severity;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.StatisticEvent;

/**
 * Describes the table columns we use to view a list of sensor events.
 */
public abstract class SensorTableModel extends AbstractTableModel
    implements CircuitTableModel {
  /** These are the columns we can display. */
  private static final String[] columnNames = new String[] {
      Messages.SOURCE_HEADER.format(new String[0]),
      "", "", "",
      Messages.NOTE_HEADER.format(new String[0]),
      "Date/Time"
  };

  /** 
   * Gets the number of columns. 
   * @return  the number of columns.
   */
  public int getColumnCount() {
    return columnNames.length;
  }

  /** 
   * Gets the number of rows.
   * @return  the number of rows in this table.
   */
  public int getRowCount() {
    // A null list from getRows is treated as an empty table, never as an error.
    if (getRows() != null) {
      return getRows().size();
    }
    return 0;
  }

  /**
   * Returns the name of a particular column.
   * @param column  index of the column.
   * @return        the column's name.
   */
  public String getColumnName(int column) {
    // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
    return columnNames[column];
  }
  
  /** 
   * Returns the value of a particular cell.
   *
   * @param row     row of the cell.
   * @param column  column of the cell.
   * @return        the content of the cell.
   */
  public Object getValueAt(int row, int column) {
    // The bounds come from getRowCount and getColumnCount, so a null row list means every index is
    // out of range.
    if (row < 0 || row >= getRowCount() ||
        column < 0 || column >= getColumnCount()) {
      throw new IndexOutOfBoundsException(
        "Asked for (" + row + "," + column + ") but size is " +
        "(" + getRowCount() + "," + getColumnCount() + ")");
    }
    // The cast requires every element of getRows to be a StatisticEvent; anything else fails with
    // a ClassCastException here.
    StatisticEvent event =
        (StatisticEvent)getRows().get(row);
    // The case order must match the columnNames array: source, kind, severity, message, note,
    // time.
    switch (column) {
    case 0: return event.getSource().getName();
    case 1: return event.getKind();
    case 2: return event.getSeverity();
    case 3: return event.getMessage();
    case 4: return event.getNote();
    case 5: return event.getTime();
    default:
      assert false : column;
      return null;
    }
  }

  /**
   * Returns the class of a given column.
   * Classes are used by the JTable to determine default rendering.
   * @param column  the column whose class is needed.
   * @return        the column's type.
   */
  public Class getColumnClass(int column) {
    if (column < 0 || column >= getColumnCount()) {
      throw new IndexOutOfBoundsException();
    }
    // These classes must agree with the values getValueAt returns for the same column, since
    // JTable picks renderers from them.
    switch (column) {
    // String[].class.getComponentType() is String.class; each case returns the element class of
    // the array named.
    case 0: return String[].class.getComponentType();
    case 1: return EventKind[].class.getComponentType();
    case 2: return Severity[].class.getComponentType();
    case 3: return String[].class.getComponentType();
    case 4: return String[].class.getComponentType();
    case 5: return ZonedDate[].class.getComponentType();
    default:
      assert false : column;
      return Object[].class.getComponentType();
    }
  }
  
  /** Allows child tables to decide how rows are obtained. 
   * @return  a list of StatisticEvents. */
  protected abstract List getRows();
}
