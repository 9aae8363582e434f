/*
 * Creates StringEnum values from a label and an ordinal; StringEnum's descriptor table is given
 * this factory.
 */
package unnamed;

final class StringEnumFactory extends UnknownValueFactory {

  public final EnumBase createValue( String s, int i ) {
    return new StringEnum( s, i );
  }

}
