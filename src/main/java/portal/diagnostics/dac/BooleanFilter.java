/*
 * Accepts an object only when it is a Boolean holding true, which turns a boolean source into a
 * pass/fail test.
 */
package portal.diagnostics.dac;

import unnamed.ObjectFilter;

final class BooleanFilter
  implements ObjectFilter
{
  BooleanFilter(DacDiagnosticsPanel panel) {}
  
  public boolean applies(Object object)
  {
    return ((Boolean)object).booleanValue();
  }
}
