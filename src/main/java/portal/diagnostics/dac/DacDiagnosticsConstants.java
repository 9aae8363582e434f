/*
 * Exposes one shared NONE marker for the package; loading the class also builds a value holder set
 * to false.
 */
package portal.diagnostics.dac;

import unnamed.Marker;
import unnamed.ValueHolder;
import unnamed.CalendarFormatter;

public final class DacDiagnosticsConstants
{
  public static final Marker NONE = new Marker();
  
  static
  {
    new ValueHolder(CalendarFormatter.toBoolean(false));
  }
}
