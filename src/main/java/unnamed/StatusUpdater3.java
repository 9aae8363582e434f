/*
 * Refreshes the owner's status colour and text. When a configurable status value is present and
 * set to OFF, the status shows gray with the disabled text. Otherwise the colour comes from the
 * result's severity.
 */
package unnamed;

import java.awt.Color;

import portal.publishers.ValueSource2;
import wmt.common.framework.Severity;

final class StatusUpdater3 implements Refreshable3 {
   private ConfigurableValue2 statusValue;
   private ValueSource2 resultSource;
   private ValueSource2 textSource;
   private UnitStatusPanel owner;

   StatusUpdater3(UnitStatusPanel owner, ConfigurableValue2 statusValue, ValueSource2 resultSource, ValueSource2 textSource) {
      this.owner = owner;
      this.statusValue = statusValue;
      this.resultSource = resultSource;
      this.textSource = textSource;
   }

   public final void getSources() {
      if(this.statusValue != null && this.statusValue.hasValue() && this.statusValue.getValue() == OptionValue.OFF) {
         this.owner.applyColor(Color.GRAY);
         this.owner.applyText(Messages.disabledStatus.format(new String[0]));
      } else {
         // With no result yet, the colour is the one for INDETERMINATE.
         Severity severity = this.resultSource.hasValue()?(Severity)this.resultSource.getValue():Severity.INDETERMINATE;
         this.owner.applyColor(severity.getColor());
         // When the text source has no value, the previous text stays.
         if(this.textSource.hasValue()) {
            this.owner.applyText((String)this.textSource.getValue());
         }

      }
   }
}
