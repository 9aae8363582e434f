/*
 * Shows a device's online flag in two places: the lamp turns green or gray, and the owner's root
 * component gets a tooltip markup string. That string holds one label with the online or offline
 * message and its session-state icon.
 */
package unnamed;

final class OnlineStatusTooltipUpdater
   implements Refreshable3
{
   private StatusIndicator owner;

   private portal.publishers.ValueSource2 onlineFlag;

   private LampPanel statusSetter;

   OnlineStatusTooltipUpdater(StatusIndicator owner, portal.publishers.ValueSource2 onlineFlag, LampPanel statusSetter)
      {
         this.owner = owner;
         this.onlineFlag = onlineFlag;
         this.statusSetter = statusSetter;
      }

   /**
    * Unlike StatusTooltipUpdater, this reads the online flag without checking hasValue; a
    * missing or null value is shown as offline.
    */
   public void getSources()
      {
         String s = "<tooltip>";
         
         SessionState icon;
         String s1;

         if (Boolean.TRUE.equals(onlineFlag.getValue()))
            {
               statusSetter.setState(StatusIndicator.greenColor);
               s1 = Messages.deviceOnline.format(new String[0]);
               icon = SessionState.ONLINE;
            }
         else
            {
               statusSetter.setState(StatusIndicator.grayColor);
               s1 = Messages.deviceOffline.format(new String[0]);
               icon = SessionState.OFFLINE;
            }

         // The markup is built as a tooltip element holding a single label element, and the
         // element is closed only when it is set below.
         s += "<label value=\"" + s1 + "\" icon=\"" + icon + "\"/>";
 
         // The lamp colour is set even when the view is disabled; only the tooltip is cleared
         // then.
         if (owner.view.isEnabled())
               owner.root.setToolTipText(s + "</tooltip>");
         else
            owner.root.setToolTipText(null);
      }
}
