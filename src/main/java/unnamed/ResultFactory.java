/*
 * Creates MacLearningMode values from a name and a code, passing 0 as the third argument.
 */
package unnamed;

final class ResultFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new MacLearningMode(name, value, 0);
   }
}
