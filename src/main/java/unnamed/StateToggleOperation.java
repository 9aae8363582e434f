/*
 * Operation over a single BER state source. operate reports BerMode.normal while the state is ber
 * and otherwise the state itself, without changing it, and inverse writes the given mode back to
 * the source.
 */
package unnamed;

final class StateToggleOperation
   implements portal.publishers.Operation
   {
      private portal.publishers.ValueSource2 stateValue;

      StateToggleOperation(SettingsPanel12 owner, portal.publishers.ValueSource2 stateValue)
         {
            this.stateValue = stateValue;
         }

      public portal.publishers.PublishedValue2[] getOperands()
         {
            return((new portal.publishers.PublishedValue2[] { stateValue }));
         }

      public void inverse(Object o)
         {
            BerMode mode = (BerMode) o;
            stateValue.matches(mode);
         }

      public Object operate()
         {
            if(stateValue.getValue() == BerMode.ber)
               return(BerMode.normal);
            else
               return((BerMode) stateValue.getValue());
         }
   }
