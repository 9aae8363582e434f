/*
 * Collects the SEND_ABORT_POLL value of each source row into a sorted set and returns it as a
 * list. Rows reading 3, 1, 3 give [1, 3], and a table with no rows gives an empty list.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.ValueHolder3;

import syviza.definition.MibDefinitions;

/** @noinspection unchecked, unchecked*/
final class PortKeyListFunction implements Evaluator2 {
   private Table source;

   PortKeyListFunction(Table source) {
      this.source = source;
   }

   public final Object evaluate(ValueSource2[] operands) {
      TreeSet keys = new TreeSet();

      for(int row = 0; row < this.source.getRowCount(); ++row) {
         int key = PortRowMapper.readValue(MibDefinitions.SEND_ABORT_POLL, row, this.source);
         keys.add(ValueHolder3.boxInt(key));
      }

      return new ArrayList(keys);
   }
}
