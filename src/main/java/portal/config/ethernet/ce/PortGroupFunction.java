/*
 * Lists port groups for a selector: an empty group, seeded so the list is never empty, plus one
 * single-port group per row, built from the value portKey reads. Groups are held in a TreeSet
 * ordered by CollectionComparator, so groups that comparator deems equal appear once.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.CollectionComparator;
import unnamed.ValueHolder3;

import syviza.definition.ObjectDef;

final class PortGroupFunction implements Evaluator2 {
   private Table source;
   private ObjectDef portKey;

   PortGroupFunction(Table source, ObjectDef portKey) {
      this.source = source;
      this.portKey = portKey;
   }

   /** @noinspection unchecked */
   public final Object evaluate(ValueSource2[] operands) {
      TreeSet groups;
      (groups = new TreeSet(new CollectionComparator())).add(new TreeSet());

      for(int row = 0; row < this.source.getRowCount(); ++row) {
         TreeSet group;
         (group = new TreeSet()).add(ValueHolder3.boxInt(PortRowMapper.readValue(this.portKey, row, this.source)));
         groups.add(group);
      }

      return new ArrayList(groups);
   }
}
