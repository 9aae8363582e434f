package portal.config.ethernet.ce;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

import syviza.definition.TagProtocol;

/**
 * Shows a port's egress tag as the tag protocol (TPID) it carries, and writes a chosen protocol
 * back as the egress tag value. A tag that is no known protocol shows as nothing.
 */
final class EgressOverrideRule implements CellEvaluator {
   EgressOverrideRule(TpidSettingsPanel panel) {
   }

   public final Object evaluate(ValueTable row) {
      Object tag = row.getValue(PortRowMapper.egressTag);
      if (tag instanceof Integer) {
         for (int i = 0; i < TagProtocol.VALUES.length; i++) {
            if (TagProtocol.VALUES[i].getCode() == ((Integer)tag).intValue()) {
               return TagProtocol.VALUES[i];
            }
         }
      }
      return null;
   }

   public final boolean assign(ValueTable row, Object value) {
      return row.setValue(PortRowMapper.egressTag, Integer.valueOf(((TagProtocol)value).getCode()));
   }
}
