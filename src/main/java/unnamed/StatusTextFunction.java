/*
 * Chooses a status text. It returns the disabled message for a PROTECTED unit whose protection
 * type is disabled, and an empty string for protection NONE or UNAVAILABLE. In every other case it
 * returns the text source's string.
 */
package unnamed;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.UnitType;

final class StatusTextFunction implements portal.publishers.Evaluator2 {

   private portal.publishers.ValueSource2 stateSource;
   private portal.publishers.ValueSource2 typeSource;
   private portal.publishers.ValueSource2 textSource;

   StatusTextFunction(ControlPanel panel,
         portal.publishers.ValueSource2 state,
         portal.publishers.ValueSource2 portType,
         portal.publishers.ValueSource2 statusText) {
      // stateSource is set from portType, typeSource from statusText, and textSource from state,
      // and evaluate reads them through these fields.
      stateSource = portType;
      typeSource = statusText;
      textSource = state;
   }
   
   public Object evaluate(portal.publishers.ValueSource2[] sources) {
      // The UnitType is compared by reference.
      if (stateSource.getValue() == UnitType.PROTECTED && ((ProtectionType) typeSource.getValue()).isDisabled())
         return Messages.disabledStatus.format(new String[0]);
   
      final ProtectionType type = (ProtectionType) this.typeSource.getValue();
      final boolean allow =
         type != ProtectionType.NONE &&
         type != ProtectionType.UNAVAILABLE;
      
      return allow ? (String) this.textSource.getValue() : "";
   }

}
