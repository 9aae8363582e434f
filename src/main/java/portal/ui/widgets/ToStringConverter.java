/*
 * Transformer that returns the value's toString text; a null value throws NullPointerException.
 */
package portal.ui.widgets;

import portal.publishers.Transformer2;

final class ToStringConverter implements Transformer2 {
   public final Object transform(final Object value) {
      return value.toString();
   }
}
