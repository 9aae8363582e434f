/*
 * Factory whose createValue builds a PeerPolarity from the given name and index.
 */
package unnamed;

final class TokenFactory extends UnknownValueFactory {

  public final EnumBase createValue(String name, int index) {
    return new PeerPolarity(name, index);
  }

}
