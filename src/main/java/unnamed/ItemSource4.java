/*
 * Supplies the EnumBase item stored at a given integer position.
 */
package unnamed;

public interface ItemSource4 {
  EnumBase itemAt(int i);
}
