/*
 * Publishes a Boolean derived from a set of operands. The constructor wraps the operands through
 * FunctionPublisher.wrap and hands them, with an AndUpdater built on this object, to an inner
 * PublishedValue that holds the result. Every read, listener and state method forwards to that
 * inner value, and writing through matches is refused.
 */
package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class AllValuesAggregate implements DescribedNode, ValueSource2 {
  public AllValuesAggregate(PublishedValue2... operands) {
    // Wrap into an array
    ValueSource2[] wrapped = FunctionPublisher.wrap(operands);

    // The inner value is created before the empty check below, which writes straight into it.
    this.value = new PublishedValue(wrapped, new AndUpdater(this, wrapped));
    // Without operands the value is true
    if (wrapped.length == 0) this.value.matches(CalendarFormatter.toBoolean(true));
  }

  public boolean isEditable() {
    return this.value.isEditable();
  }

  public boolean isVisible() {
    return this.value.isVisible();
  }

  public ErrorList getState() {
    return this.value.getState();
  }

  public void attach(Refreshable3 listener) {
    this.value.attach(listener);
  }

  public void detach(Refreshable3 listener) {
    this.value.detach(listener);
  }

  public boolean isActive() {
    return this.value.isActive();
  }

  public String getDescription() {
    return "AllValues" + this.value.getDescription();
  }

  public Object[] getChildren() {
    return this.value.getChildren();
  }

  /**
   * The value comes only from the operands, so a direct write always throws.
   */
  public boolean matches(Object condition) {
    throw new UnsupportedOperationException();
  }

  public Object getValue() {
    // The cast requires the inner value to hold a Boolean or null; anything else throws
    // ClassCastException.
    return (Boolean) this.value.getValue();
  }

  final PublishedValue value;
}
