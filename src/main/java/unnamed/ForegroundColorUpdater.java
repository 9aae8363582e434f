/*
 * Sets the foreground of the amount field's label on each refresh. While group1 is active, it also
 * sets or clears that field's alarm message from the source flag.
 */
package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ForegroundColorUpdater
   implements Refreshable3
{
   private Color color;
   
   private portal.publishers.ValueSource2 enabledFlag;
   
   private SettingsPanel11 statusLabel;
   
   ForegroundColorUpdater(SettingsPanel11 statusLabel, Color color, portal.publishers.ValueSource2 enabledFlag)
      {
         this.statusLabel = statusLabel;
         this.color = color;
         this.enabledFlag = enabledFlag;
      }

   public void getSources()
      {
         // Starts from the colour given at construction, which is used whenever neither branch
         // below replaces it.
         Color color = this.color;
         
         if (statusLabel.group1.isActive())
         {
            if (((Boolean)statusLabel.sourceValue.getValue()).booleanValue())
               {
                  statusLabel.amountField.setMessage((String)null);
               }
            else
               {
                  statusLabel.amountField.setMessage(syviza.definition.Attributes.alarmStatus.getLabel() + Messages.statusSuffix.format(new String[0]));
                  // The highlight colour is used only when the source flag is false and
                  // enabledFlag is true.
                  if (((Boolean)enabledFlag.getValue()).booleanValue())
                     color = PortalLookAndFeel.highlightColor;
               }

         }

         statusLabel.amountField.getLabel().setForeground(color);
      }
}
