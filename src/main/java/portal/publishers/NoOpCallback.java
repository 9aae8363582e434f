/*
 * A Refreshable3 whose getSources callback does nothing.
 */
package portal.publishers;

import unnamed.Refreshable3;

public final class NoOpCallback implements Refreshable3 {

  public final void getSources() {
  }

}
