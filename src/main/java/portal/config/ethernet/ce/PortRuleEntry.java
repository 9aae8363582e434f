package portal.config.ethernet.ce;

import portal.publishers.Column;

/**
 * One rule of a PortRowBuilder: the entry key it selects, the column it fills, an optional limit
 * on the entries a port may take, whether the rule is forced and whether it is enabled by channel
 * kind instead of port kind.
 */
final class PortRuleEntry {
   final Object key;
   final Column column;
   final Integer limit;
   final boolean forced;
   final boolean useAlt;

   PortRuleEntry(Object key, Column column, Integer limit, boolean forced, boolean useAlt) {
      this.key = key;
      this.column = column;
      this.limit = limit;
      this.forced = forced;
      this.useAlt = useAlt;
   }
}
