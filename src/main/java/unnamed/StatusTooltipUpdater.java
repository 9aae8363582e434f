/*
 * Rebuilds a link indicator's lamp and tooltip from the online flag, the transmit and receive
 * values and the owner's publishers. The lamp follows the online flag. The tooltip markup stacks
 * labels for the link state, traffic activity and protection use when flagged, then the active
 * publisher's string after a blank label. Without an active value the root tooltip is cleared.
 */
package unnamed;

import javax.swing.JLabel;

final class StatusTooltipUpdater
   implements Refreshable3
{
   private StatusIndicator owner;

   private portal.publishers.ValueSource2 onlineFlag;
   
   private JLabel detailLabel;
   
   private portal.publishers.ValueSource2 txValue;
   
   private LampPanel statusSetter;
   
   private portal.publishers.ValueSource2 rxValue;
   
   StatusTooltipUpdater(StatusIndicator owner,
                 portal.publishers.ValueSource2 onlineFlag, LampPanel statusSetter, portal.publishers.ValueSource2 txValue,
                 portal.publishers.ValueSource2 rxValue, JLabel detailLabel)
      {
         this.owner = owner;
         this.onlineFlag = onlineFlag;
         this.statusSetter = statusSetter;
         this.txValue = txValue;
         this.rxValue = rxValue;
         this.detailLabel = detailLabel;
      }

   public void getSources()
      {
         String s = "<tooltip>";
         
         // s2 holds the icon name for the first label, taken from the SessionState that matches
         // the online result.
         String s1, s2 = SessionState.OFFLINE.toString();

         // Online requires both a present value and true; an absent value counts as offline.
         if (onlineFlag.hasValue() && (Boolean) onlineFlag.getValue())
            {
               statusSetter.setState(StatusIndicator.greenColor);
               s1 = Messages.linkOnline.format(new String[0]);
               s2 = SessionState.ONLINE.toString();
            }
         else
            {
               statusSetter.setState(StatusIndicator.grayColor);
               s1 = Messages.linkOffline.format(new String[0]);
               s2 = SessionState.OFFLINE.toString();
            }

         // Secondary disp
         String s3, s4 = SessionState.OFFLINE.toString();
         // Both values must be present to judge traffic; otherwise the text is txRxUnknown and the
         // icon stays OFFLINE.
         if (txValue.hasValue() && rxValue.hasValue())
            {
               // A value counts as active when above zero: tx 5 and rx 0 gives txActive, and both
               // zero gives txRxIdle with the default OFFLINE icon.
               if ((((IntHolder)txValue.getValue()).floatValue() > 0) && (((IntHolder)rxValue.getValue()).floatValue() > 0))
               {
                  s3 = Messages.txRxActive.format(new String[0]);
                  s4 = SessionState.OFFLINE_TXRX.toString();
               }
               else if ((((IntHolder)txValue.getValue())).floatValue() > 0)
               {
                  s3 = Messages.txActive.format(new String[0]);
                  s4 = SessionState.OFFLINE_TXRX.toString();
               }
               else if (((IntHolder)rxValue.getValue()).floatValue() > 0)
               {
                  s3 = Messages.rxActive.format(new String[0]);
                  s4 = SessionState.OFFLINE_TXRX.toString();
               }
               else
               {
                  s3 = Messages.txRxIdle.format(new String[0]);
               }
            }
         else
            {
               s3 = Messages.txRxUnknown.format(new String[0]);
            }

         if (owner.activePublisher.hasValue())
         {
            String s5 = (String) owner.activePublisher.getValue();
            s = s + "<label value=\"" + s1 + "\" icon=\"" + s2 + "\"/>" +
               "<label value=\"" + s3 + "\" icon=\"" + s4 + "\"/>";

            // Protection use needs a present, true state value; it both shows detailLabel and adds
            // the protection label with the protection icon's name.
            boolean flag =
              (owner.statePublisher.hasValue() &&
               ((Boolean) owner.statePublisher.getValue()).booleanValue());

            detailLabel.setVisible(flag);

            if (flag)
               {
                  s = s + "<label value=\"" + LocalizedText.portUsedForProtection.format(new String[0]) + "\" icon=\"" + wmt.common.gui.utilities.Icons.protectionIcon.getName() + "\"/>";
               }

            // An empty label separates the status lines from the active publisher's string, which
            // is appended as it is.
            s += "<label value=\"\"/>" + s5;

            if (owner.view.isEnabled())
                  owner.root.setToolTipText(s + "</tooltip>");
         }
         else
         {
            owner.root.setToolTipText(null);
         }
      }
}
