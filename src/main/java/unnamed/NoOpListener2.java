/*
 * Implements Refreshable3 with a getSources that does nothing, and ignores the panel it is given.
 */
package unnamed;

final class NoOpListener2
  implements Refreshable3 
{
  
  NoOpListener2( FilterPanel filterPanel ) {
  }

  public final void getSources() {
    // nothing to do
  }

}
