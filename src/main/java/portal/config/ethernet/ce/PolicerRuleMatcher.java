/*
 * Matches policer rule rows by their id column: a single row matches when its id is -1, the id
 * PolicerRulesAction gives a new row, and two rows match when their ids are equal.
 */
package portal.config.ethernet.ce;

import portal.publishers.RowMap;

import unnamed.PortalFilter2;

final class PolicerRuleMatcher implements PortalFilter2 {
   private CeSimplePolicer.PolicerRules rules;

   PolicerRuleMatcher(PolicerSettingsPanel panel, CeSimplePolicer.PolicerRules rules) {
      this.rules = rules;
   }

   public final boolean accepts(RowMap row) {
      return ((Integer)row.get(this.rules.id())).intValue() == -1;
   }

   public final boolean accepts(RowMap row, RowMap other) {
      return ((Integer)other.get(this.rules.id())).equals(row.get(this.rules.id()));
   }

   public final boolean isEmpty() {
      return false;
   }
}
