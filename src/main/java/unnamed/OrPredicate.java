package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextId;

/**
 * Availability of a channel type on a ring or protection entity: true when it is available on
 * any of the slots that the entity protects, each slot checked as a plain slot would be; null
 * until every slot's value is known.
 */
final class OrPredicate implements Evaluator {
   private final SlotProtectionManager manager;
   private final Scope scope;
   private final ContextId entity;
   private final ChannelType2 type;

   OrPredicate(SlotProtectionManager manager, Scope scope, ContextId entity, ChannelType2 type) {
      this.manager = manager;
      this.scope = scope;
      this.entity = entity;
      this.type = type;
   }

   public final Object evaluate(DependencyContext ctx) {
      if (!ctx.addAndCheck(manager)) {
         return null;
      }
      final List slots = SlotProtectionManager.collectProtectedSlots(manager, scope.getFramework());
      boolean known = true;
      for (Iterator it = slots.iterator(); it.hasNext();) {
         final ContextId slot = (ContextId)it.next();
         // One publisher per slot is kept in the context, so later evaluations reuse it.
         final ValueSource2 value = (ValueSource2)ctx.getOrPut(slot, (PublishedValue2)SettingsPanel6.buildCachedValue(scope.withFramework(slot), type));
         if (!ctx.addAndCheck(value)) {
            known = false;
         } else if (Boolean.TRUE.equals(value.getValue())) {
            return BooleanBox.toBoolean(true);
         }
      }
      return known ? BooleanBox.toBoolean(false) : null;
   }
}
