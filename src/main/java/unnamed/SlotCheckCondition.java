/*
 * Decides whether a channel qualifies on the unit shown in the slot's title, using an enabled
 * source and a limit value. Units that are neither fixed nor modular give false. Fixed units
 * reject DPP channels other than DPP0 and then need the DPP-enabled flag. DPP units answer from
 * the enabled source alone, and other modular units need the port-enabled flag. Wherever a flag
 * applies, it must be true and the channel index must be below the limit. Null is returned when
 * the context rejects the title or the enabled source.
 */
package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;
import syviza.definition.MibDefinitions;

final class SlotCheckCondition implements Evaluator {
   private ChannelStatusBundle slot;
   private ValueSource2 enabledValue;
   private ConstantValue limitValue;
   private ChannelType2 channelState;
   private Scope dataModel;

   SlotCheckCondition(ChannelStatusBundle slot, ValueSource2 slotEnabled, ConstantValue slotNumber, ChannelType2 channelParams, Scope dynamicDataTable) {
      this.slot = slot;
      this.enabledValue = slotEnabled;
      this.limitValue = slotNumber;
      this.channelState = channelParams;
      this.dataModel = dynamicDataTable;
   }

   public final Object evaluate(DependencyContext ctx) {
      // Both sources are checked together, so the context must accept the enabled source even for
      // units that never read it.
      if (!ctx.addAndCheck(new PublishedValue2[]{this.slot.getTitle(), this.enabledValue})) {
         return null;
      } else {
         boolean available = false;
         ValueSource2 value = this.limitValue;
         UnitType unitType = (UnitType)this.slot.getTitle().getValue();
         ValueSource2 selectedSlot;
         boolean result;
         if (unitType.isFixed()) {
            if (this.channelState.isDpp() && this.channelState != ChannelType2.DPP0) {
               result = false;
               return BooleanBox.toBoolean(result);
            }

            selectedSlot = this.dataModel.queryFirst(MibDefinitions.DPP_ENABLED);
         } else {
            if (!unitType.isModular()) {
               result = false;
               return BooleanBox.toBoolean(result);
            }

            // DPP units skip the limit check; when the enabled source is false, every channel
            // qualifies.
            if (unitType == UnitType.DPP) {
               // When enabled, only the first DPP channel qualifies.
               result = (Boolean)this.enabledValue.getValue() ? ChannelType2.dppOf(1).equals(this.channelState) : true;
               return BooleanBox.toBoolean(result);
            }

            // Shares key 2 with the port-enabled value in SlotAvailabilityCondition.
            selectedSlot = (ValueSource2)ctx.getOrPut(ValueHolder3.boxInt(2), this.dataModel.queryValue(MibDefinitions.PORT_ENABLED));
         }

         boolean outcome;
         // A rejected or false flag, or a rejected limit, gives false rather than null.
         if (ctx.addAndCheck((PublishedValue2)selectedSlot) && (Boolean)selectedSlot.getValue()) {
            if (ctx.addAndCheck(value)) {
               // For example, a channel index of 0 with a limit of 1 gives true.
               result = this.channelState.getIndex() < ((IntHolder)value.getValue()).intValue();
               return BooleanBox.toBoolean(result);
            }

            outcome = available;
         } else {
            outcome = available;
         }

         result = outcome;
         return BooleanBox.toBoolean(result);
      }
   }
}
