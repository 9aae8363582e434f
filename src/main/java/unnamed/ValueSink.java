/*
 * Contract for a receiver that takes a single value through accept.
 */
package unnamed;

public interface ValueSink {

  public void accept(Object value);
}
