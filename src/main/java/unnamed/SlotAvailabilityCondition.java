/*
 * Decides whether a channel is available on the unit shown in the slot's title. Fixed units reject
 * DPP channels other than DPP0, then read two enabled flags from the data model. Modular units
 * read a port-enabled flag, or a constant enabled flag for DPP units, plus a flag built from the
 * port mode. Other units give false. The result is true only when both flags are true and the
 * channel index is below the limit. Null is returned when the context rejects the title.
 */
package unnamed;

import portal.config.ethernet.ce.DppChannelBindings;
import portal.publishers.ConstantValue;
import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.PublishedValue2;
import portal.publishers.RowList2;
import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;
import syviza.definition.MibDefinitions;

final class SlotAvailabilityCondition implements Evaluator {
   private ChannelStatusBundle slot;
   private ConstantValue slotValue;
   private ChannelType2 channelState;
   private Scope dataModel;

   SlotAvailabilityCondition(ChannelStatusBundle slot, ConstantValue slotNumber, ChannelType2 channelParams, Scope dynamicDataTable) {
      this.slot = slot;
      this.slotValue = slotNumber;
      this.channelState = channelParams;
      this.dataModel = dynamicDataTable;
   }

   public final Object evaluate(DependencyContext ctx) {
      if (!ctx.addAndCheck(this.slot.getTitle())) {
         return null;
      } else {
         boolean match = false;
         ValueSource2 value = this.slotValue;
         ValueSource2 displaySelector2;
         UnitType unitType = (UnitType)this.slot.getTitle().getValue();
         boolean active;
         ValueSource2 displaySelector;
         if (unitType.isFixed()) {
            if (this.channelState.isDpp() && this.channelState != ChannelType2.DPP0) {
               active = false;
               return BooleanBox.toBoolean(active);
            }

            displaySelector = this.dataModel.queryFirst(MibDefinitions.DPP_ENABLED);
            displaySelector2 = this.dataModel.queryFirst(MibDefinitions.DPP_CHANNEL_ENABLED);
         } else {
            if (!unitType.isModular()) {
               active = false;
               return BooleanBox.toBoolean(active);
            }

            if (unitType == UnitType.DPP) {
               // For DPP units the first flag is a constant, so only the port-mode flag and the
               // limit can make the result false.
               displaySelector = ConstantValue.ENABLED;
               // DPP units replace the constant limit with a channel limit derived from the data
               // model, kept in the context under key 1.
               value = (ValueSource2)ctx.getOrPut(ValueHolder3.boxInt(1), DppChannelBindings.channelLimit(this.dataModel, ConnectorType.port, ConnectorType.dpp_channel));
            } else {
               // Kept under key 2, the same key SlotCheckCondition uses for the port-enabled
               // value.
               displaySelector = (ValueSource2)ctx.getOrPut(ValueHolder3.boxInt(2), this.dataModel.queryValue(MibDefinitions.PORT_ENABLED));
            }

            // The port-mode flag is kept in the context under key 3.
            displaySelector2 = (ValueSource2)ctx.getOrPut(ValueHolder3.boxInt(3), ConditionHelper.wrap(new RowList2(EthernetPortBindings.buildPortMode(this.dataModel), MibDefinitions.PORT_MODE)));
         }

         // Both selectors must be on and the channel number below the limit.
         if (ctx.addAndCheck((PublishedValue2)displaySelector)) {
            active = (Boolean)displaySelector.getValue();
            if (active && ctx.addAndCheck((PublishedValue2)displaySelector2)) {
               active = (Boolean)displaySelector2.getValue();
               if (active && ctx.addAndCheck(value)) {
                  // For example, a channel index of 2 with a limit of 4 gives true, while an index
                  // of 4 gives false.
                  active = this.channelState.getIndex() < ((IntHolder)value.getValue()).intValue();
                  match = active;
               }
            }
         }

         // When the context rejects a later source or a flag is false, match stays false, so the
         // result is false rather than null.
         boolean result = match;
         return BooleanBox.toBoolean(active = result);
      }
   }
}
