/*
 * Supplies DiagnosticType values built from a name and code, each with the UNKNOWN icon, as the
 * enum table's value factory.
 */
package portal.diagnostics.dac;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

import wmt.common.gui.utilities.Icons;

final class DiagOptionFactory
  extends UnknownValueFactory
{
  public EnumBase createValue(String name, int value)
  {
    return new DiagnosticType(name, value, Icons.UNKNOWN.getIcon());
  }
}
