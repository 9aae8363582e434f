package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.TableSource;

import unnamed.Pair;

import syviza.definition.Tables;

/**
 * The port configuration rows with the buffer profile of each port added: the profile is read
 * from the buffer profile row of the same instance, and written back to it with the port's other
 * edited values.
 */
final class BufferProfileAdapter implements TableSource {
  private final Gev3PortConfigPanel panel;
  private final CePortAndChannelTable.CePortConfigTable configTable;
  private final Tables.BufferProfileTable profileTable;

  BufferProfileAdapter(Gev3PortConfigPanel panel, CePortAndChannelTable.CePortConfigTable configTable, Tables.BufferProfileTable profileTable) {
    this.panel = panel;
    this.configTable = configTable;
    this.profileTable = profileTable;
  }

  /** The buffer profile row of the port in the given config row, or -1 when it has none. */
  private int profileRow(int row) {
    Object instance = this.configTable.instance().get(row);
    for (int index = 0; index < this.profileTable.getRowCount(); index++) {
      if (instance != null && instance.equals(this.profileTable.instance().get(index))) {
        return index;
      }
    }
    return -1;
  }

  public List rowsFor(Object result) {
    CeAdvancedPortConfigWidget.PartialTable columns = (CeAdvancedPortConfigWidget.PartialTable) result;
    List rows = new ArrayList();
    for (int row = 0; row < this.configTable.getRowCount(); row++) {
      Pair profile = Pair.create(this.profileTable, new Integer(profileRow(row)));
      rows.add(RowMap.getRow(this.configTable, row).set(columns.bufferProfile(), BufferProfile.FACTORY.resolve(profile)));
    }
    return rows;
  }

  /**
   * Row i of the list is written back to row i of the config table, so both must be in the same
   * order. Always returns null.
   */
  public List rowsWith(List rows, Object result) {
    CeAdvancedPortConfigWidget.PartialTable columns = (CeAdvancedPortConfigWidget.PartialTable) result;
    Column[] configColumns = this.configTable.getColumns();
    for (int row = 0; row < rows.size() && row < this.configTable.getRowCount(); row++) {
      RowMap values = (RowMap) rows.get(row);
      for (int index = 0; index < configColumns.length; index++) {
        Column column = configColumns[index];
        Object value = values.get(column);
        if (column.isEditable() && value != null && !value.equals(this.configTable.getValue(row, column))) {
          this.configTable.setValue(row, column, value);
        }
      }
      Object profile = values.get(columns.bufferProfile());
      int profileRow = profileRow(row);
      if (profile instanceof BufferProfile && profileRow >= 0) {
        ((BufferProfile) profile).apply(Pair.create(this.profileTable, new Integer(profileRow)));
      }
    }
    return null;
  }

  public Observable[] getOperands() {
    return new Observable[] {this.configTable, this.profileTable};
  }

  public Integer getCount() {
    return null;
  }
}
