/*
 * Comparable record contract exposing a string key, an InterfaceType payload, a validity flag and
 * a value.
 */
package unnamed;

public interface SortableRecord extends Comparable {

  public String getKey();
  public InterfaceType getPayload();
  public boolean isValid();
  public Object getValue();
}
