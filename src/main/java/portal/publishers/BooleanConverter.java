package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;

/**
 * Converts a {@link IntHolder} to a {@link Boolean} value.<p>
 * Used as a transformer in a store.
 */
final class BooleanConverter implements Transformer2
{
  /**
   * Maps an IntHolder to Boolean: only 1 gives true and every other value gives false.
   */
  public final Object transform(Object value)
  {
    // A null value throws NullPointerException when intValue is called.
    final IntHolder htf = (IntHolder) value;
    Boolean bool = CalendarFormatter.toBoolean(htf.intValue() == 1);
    return (bool);
  }
}
