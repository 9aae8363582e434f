/*
 * Turns a row of the async-capability table into a FormatOptions key of stop bits, data bits and
 * parity, with rate 0. AuxTableModel uses these keys to index maximum rates by data format, and
 * the rate stays 0 so that they match the keys formatOptionsAt builds for lookup.
 */
package portal.config.auxcard;

import portal.publishers.RowMap;

import unnamed.IntHolder;
import unnamed.ValueExtractor;
import unnamed.FormatOptions;
import unnamed.AuxParityType;

import syviza.definition.Tables;
import syviza.definition.Tables.AuxConfigAsyncCapability;

final class FormatOptionsMapper implements ValueExtractor {

   private Tables.AuxConfigAsyncCapability capability;


   FormatOptionsMapper(AuxTableModel model, Tables.AuxConfigAsyncCapability capability) {
      super();
      this.capability = capability;
   }

   public final Object extract(RowMap row) {
      int stopBits = ((IntHolder)row.get(this.capability.stopBits())).intValue();
      int dataBits = ((IntHolder)row.get(this.capability.dataBits())).intValue();
      int parity = ((IntHolder)row.get(this.capability.parity())).intValue();
      return new FormatOptions(stopBits, dataBits, AuxParityType.fromValue(parity), 0);
   }
}
