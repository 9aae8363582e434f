/*
 * Publisher operation that maps a BER state and a companion flag to a Boolean: operate reports
 * true while the state is BerMode.ber, and inverse applies a Boolean back to both sources. The two
 * targets hold a saved copy, so turning the Boolean off restores the settings that were in place
 * before it was turned on.
 */
package unnamed;

final class BooleanToggleOperation
   implements portal.publishers.Operation
   {
      private portal.publishers.PublishedValue falseTarget;

      private portal.publishers.ValueSource2 flagValue;

      private portal.publishers.ValueSource2 stateValue;

      private portal.publishers.PublishedValue trueTarget;

      BooleanToggleOperation(SettingsPanel12 owner, portal.publishers.ValueSource2 stateValue,
                             portal.publishers.ValueSource2 flagValue,
                             portal.publishers.PublishedValue trueTarget,
                             portal.publishers.PublishedValue falseTarget)
         {
            this.stateValue = stateValue;
            this.flagValue = flagValue;
            this.trueTarget = trueTarget;
            this.falseTarget = falseTarget;
         }

      public portal.publishers.PublishedValue2[] getOperands()
         {
            return((new portal.publishers.PublishedValue2[] { stateValue, flagValue, trueTarget, falseTarget }));
         }

      public void inverse(Object o)
         {
            Boolean flag = (Boolean) o;
            if(flag.booleanValue())
               {
                  // Turning on forces the state to ber and the flag to TestMode.NORMAL,
                  // overwriting the sources but not the saved targets.
                  stateValue.matches(BerMode.ber);
                  flagValue.matches(TestMode.NORMAL);
               }
            else
               {
                  // Turning off restores whatever operate last saved: the state from trueTarget
                  // and the flag from falseTarget.
                  stateValue.matches(trueTarget.getValue());
                  flagValue.matches(falseTarget.getValue());
               }
         }

      public Object operate()
         {
            if(stateValue.getValue() == BerMode.ber)
               return(CalendarFormatter.toBoolean(true));
            else
               {
                  // Remember the current values so inverse(false) can restore them
                  trueTarget.matches(stateValue.getValue());
                  falseTarget.matches(flagValue.getValue());
                  return(CalendarFormatter.toBoolean(false));
               }
         }
   }
