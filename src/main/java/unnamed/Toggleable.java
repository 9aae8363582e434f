/*
 * Framework element carrying one boolean value that can be set and read.
 */
package unnamed;

import wmt.common.framework.FrameworkElement;

public interface Toggleable
    extends FrameworkElement {

  public abstract void setValue(boolean value);

  public abstract boolean isValue();
}
