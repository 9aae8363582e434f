package portal.publishers;

import unnamed.PublisherSource;
import unnamed.Refreshable3;

/**
 * Shows a table as a table view of the publisher source it was built from; string input goes to
 * the table when it takes strings.
 */
final class DelegatingPublishedTable implements TableView {
  private final Table table;
  private final PublisherSource source;

  DelegatingPublishedTable(Table table, PublisherSource source) {
    this.table = table;
    this.source = source;
  }

  public final PublisherSource getSource() {
    return source;
  }

  public final void set(String s) {
    if(table instanceof StringSetter)
      ((StringSetter)table).set(s);
  }

  public final Column[] getColumns() {
    return table.getColumns();
  }

  public final Object getValue(int rowIndex, Column column) {
    return table.getValue(rowIndex, column);
  }

  public final boolean setValue(int rowIndex, Column column, Object value) {
    return table.setValue(rowIndex, column, value);
  }

  public final int getRowCount() {
    return table.getRowCount();
  }

  public final boolean isEditable() {
    return table.isEditable();
  }

  public final boolean isVisible() {
    return table.isVisible();
  }

  public final ErrorList getState() {
    return table.getState();
  }

  public final void attach(Refreshable3 listener) {
    table.attach(listener);
  }

  public final void detach(Refreshable3 listener) {
    table.detach(listener);
  }

  public final boolean isActive() {
    return table.isActive();
  }
}
