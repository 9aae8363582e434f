/*
 * Passes every read, write, state and activity query straight to one source, and wraps each
 * attached or detached handler in a ConditionalTrigger tied to this object.
 */
package portal.publishers;

import unnamed.ObjectFilter;
import unnamed.Refreshable3;

public final class MappedPublisher implements ValueSource2 {
  public MappedPublisher(ValueSource2 c, ObjectFilter converter1) {
    source = c;
    converter = converter1;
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

  public final void attach(Refreshable3 handler) {
    source.attach(new ConditionalTrigger(this, handler));

  }

  /**
   * A new ConditionalTrigger is built from the same pair, so the source can remove the earlier one
   * only if the two compare equal.
   */
  public final void detach(Refreshable3 handler) {
    source.detach(new ConditionalTrigger(this, handler));

  }

  public final boolean isActive() {
    return source.isActive();

  }

  public final Object getValue() {
    return source.getValue();

  }

  public final boolean matches(Object value) {
    return source.matches(value);

  }

  final ValueSource2 source;
  final ObjectFilter converter;
}
