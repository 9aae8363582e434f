/*
 * Supplies an UnknownValueFactory that turns each name and code pair into a ComponentValue.
 */
package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class ComponentValueFactory extends UnknownValueFactory {
  public ComponentValueFactory() {
  }
  
  public final EnumBase createValue(String name, int code) {
    return new ComponentValue(name, code);
  }
}
