/*
 * Factory that makes every created value an NcmTdmFramingMode carrying the given name and number.
 */
package unnamed;

final class FramingModeFactory extends UnknownValueFactory
{

  FramingModeFactory()
  {
  }

  public final EnumBase createValue(String framingMode, int value) {
    return new NcmTdmFramingMode(framingMode, value);
  }
  
}
