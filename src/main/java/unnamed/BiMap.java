/*
 * Holds a key-to-ViewContainer map and its reverse; bind and clear update both maps together,
 * while lookup reads only the forward map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BiMap {
  private Map forward;
  private Map reverse;

  public BiMap() {
    this.forward = new HashMap();
    this.reverse = new HashMap();
  }

  public final void bind(Object key, ViewContainer container) {
    this.forward.put(key, container);
    this.reverse.put(container, key);
  }

  public final ViewContainer lookup(Object key) {
    return (ViewContainer)this.forward.get(key);
  }

  public final void clear() {
    this.forward.clear();
    this.reverse.clear();
  }
}
