/*
 * Refreshes a port's title and status labels from the owner's publishers. The title text comes
 * from the owner's describeState, and the border label and a one-pixel title border take the link
 * severity's colour. The owner's view gets the active publisher's string as its tooltip.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

final class LabelBorderUpdater
   implements Refreshable3
{
   private JLabel titleLabel;
   
   private Slot portInfo;
   
   private StatusIndicator owner;
   
   private portal.publishers.ValueSource2 valueSource;
   
   private JLabel borderLabel;
   
   private IndicatorStyle sizeMode;
   
   LabelBorderUpdater(StatusIndicator owner, 
                      JLabel titleLabel, Slot portInfo,
                      portal.publishers.ValueSource2 valueSource, JLabel borderLabel,
                      IndicatorStyle sizeMode)
      {
         this.owner = owner;
         this.titleLabel = titleLabel;
         this.portInfo = portInfo;
         this.valueSource = valueSource;
         this.borderLabel = borderLabel;
         this.sizeMode = sizeMode;
      }

   public void getSources()
         {
            titleLabel.setText(owner.describeState(portInfo, valueSource));

            Color color;
            // Severity colours are used only when a severity is present, the slot reports
            // isChannel or isDppChannelKind, and the view is enabled; any other case falls back to
            // the indeterminate colour.
            if (owner.linkPublisher.hasValue() && (portInfo.isChannel() || portInfo.isDppChannelKind()) &&
                owner.view.isEnabled())
                {
                   color = ((wmt.common.framework.Severity) owner.linkPublisher.getValue()).getColor().darker();
                   borderLabel.setBackground(((wmt.common.framework.Severity) owner.linkPublisher.getValue()).getColor());
                }
            else
                {
                   borderLabel.setBackground(wmt.common.framework.Severity.INDETERMINATE.getColor());
                   color = wmt.common.framework.Severity.INDETERMINATE.getColor().darker();
                }

            // Small indicators get the line on the left edge and all other styles on the top edge,
            // in a darker shade than the border label's fill.
            if (sizeMode == IndicatorStyle.SMALL_SIZE)
              {
                titleLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, color));
              }
            else
              {
                titleLabel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, color));
              }

            owner.view.setToolTipText((owner.activePublisher.hasValue() && owner.view.isEnabled()) ?
                (String) owner.activePublisher.getValue() : null);
        }
}
