/*
 * Supplies an array of component states to its caller.
 */
package unnamed;

public interface ItemProvider3 {
  ComponentState[] getItems();
}
