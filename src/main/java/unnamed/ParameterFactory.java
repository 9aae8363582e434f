/*
 * Makes each value for UnknownValueFactory as a TrapMode carrying the given name and index.
 */
package unnamed;

final class ParameterFactory extends UnknownValueFactory {

   public final EnumBase createValue(String name, int index) {
      return new TrapMode(name, index);
   }
}
