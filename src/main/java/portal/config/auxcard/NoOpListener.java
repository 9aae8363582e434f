/*
 * Portal filter added to the aux-port table; it reports itself empty and returns false for every
 * row and every row pair.
 */
package portal.config.auxcard;

import portal.publishers.RowMap;

import unnamed.PortalFilter2;

final class NoOpListener implements PortalFilter2 {

   NoOpListener(AuxCardPanel owner) {
      super();
   }

   public final boolean isEmpty() {
      return true;
   }

   public final boolean accepts(RowMap row, RowMap other) {
      return false;
   }

   public final boolean accepts(RowMap row) {
      return false;
   }
}
