package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable3;

/**
 * Follows a base source and, while anyone listens, also keeps an update listener on it, so that
 * changes of the base are acted on only while the value is in use.
 */
public final class CompositeValueSource implements ValueSource2 {
  private final ValueSource2 base;
  private final Refreshable3 updateListener;
  private final List listeners = new ArrayList();

  public CompositeValueSource(ValueSource2 base, Refreshable3 updateListener) {
    this.base = base;
    this.updateListener = updateListener;
  }

  public final Object getValue() {
    return base.getValue();
  }

  public final boolean matches(Object value) {
    return base.matches(value);
  }

  public final boolean isEditable() {
    return base.isEditable();
  }

  public final boolean isVisible() {
    return base.isVisible();
  }

  public final ErrorList getState() {
    return base.getState();
  }

  public final void attach(Refreshable3 listener) {
    if(listeners.isEmpty())
      base.attach(updateListener);
    listeners.add(listener);
    base.attach(listener);
  }

  public final void detach(Refreshable3 listener) {
    if(!listeners.remove(listener))
      return;
    base.detach(listener);
    if(listeners.isEmpty())
      base.detach(updateListener);
  }

  public final boolean isActive() {
    return !listeners.isEmpty();
  }
}
