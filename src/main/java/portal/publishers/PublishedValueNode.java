package portal.publishers;

import unnamed.ObjectFilter;
import unnamed.Refreshable3;

/**
 * Selects the rows of a table by the value in its key column: either those equal to the current
 * value of a source, or those a predicate accepts. It changes whenever the source does.
 */
public final class PublishedValueNode implements ObjectFilter, PublishedValue2 {
  final Table table;
  final Column key;
  private final PublishedValue2 source;
  private final ObjectFilter matcher;

  public PublishedValueNode(Table table, Column key, PublishedValue2 source) {
    this(table, key, source, null);
  }

  public PublishedValueNode(Table table, Column key, PublishedValue2 source, Predicate filter) {
    this.table = table;
    this.key = key;
    this.source = source;
    this.matcher = new ValueMatcher2(this, filter == null ? new SourceEquality(source) : filter, source);
  }

  /** Takes a row index; true when that row's key cell is selected. */
  public final boolean applies(Object rowIndex) {
    return matcher.applies(rowIndex);
  }

  public final boolean isEditable() {
    return source.isEditable();
  }

  public final boolean isVisible() {
    return source.isVisible();
  }

  public final ErrorList getState() {
    return source.getState();
  }

  public final void attach(Refreshable3 listener) {
    source.attach(listener);
  }

  public final void detach(Refreshable3 listener) {
    source.detach(listener);
  }

  public final boolean isActive() {
    return source.isActive();
  }

  /** Accepts a cell equal to the source's current value. */
  static final class SourceEquality implements Predicate {
    private final PublishedValue2 source;

    SourceEquality(PublishedValue2 source) {
      this.source = source;
    }

    public final boolean test(Object value) {
      return source instanceof ValueSource2 && source.isEditable()
          && value.equals(((ValueSource2)source).getValue());
    }
  }
}
