/*
 * Gives the async-rate editor each row's maxRate value, which AuxTableModel.rowsFor sets to 0 when
 * the format has no capability entry.
 */
package portal.config.auxcard;

import portal.publishers.RowMap;

import unnamed.IndexResolver;

final class MaxRateGetter implements IndexResolver {

   private AuxCardPanel owner;


   MaxRateGetter(AuxCardPanel owner) {
      super();
      this.owner = owner;
   }

   public final int resolveIndex(RowMap row) {
      return ((Integer)row.get(this.owner.columns.maxRate())).intValue();
   }
}
