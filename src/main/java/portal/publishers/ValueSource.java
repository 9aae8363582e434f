/*
 * Value source that adds a second value getter and a reset operation.
 */
package portal.publishers;

public interface ValueSource extends ValueSource2 {
  public Object getValue2();
  public void reset();
}
