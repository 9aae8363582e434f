package portal.publishers;

import unnamed.ObjectFilter;

final class ColumnPredicate implements ObjectFilter {
  private final Column column;

  ColumnPredicate(Column column){
    this.column = column;
  }

  @Override
  public boolean applies(Object target) {
    // Cast Value into a Boolean and return value
    Boolean b = (Boolean) ((RowMap)target).get(column);
    // Auto-unboxing throws NullPointerException when the cell is null, and the cast throws when it
    // is not a Boolean.
    return b;
  }
}
