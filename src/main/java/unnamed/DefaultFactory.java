package unnamed;

/**
 * Makes an OperationKind for an index that no constant covers.
 */
final class DefaultFactory extends UnknownValueFactory {
   public final EnumBase createValue(final String name, final int index) {
      return new OperationKind(name, index);
   }
}
