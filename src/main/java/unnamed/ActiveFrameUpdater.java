/*
 * Refreshes a FrameSelector from three value sources. When both the frame and selection values are
 * present, it sets the status label's tooltip, writes the frame type's name into the header, marks
 * a mismatch with the warning icon and shows the label. Otherwise it clears the selector.
 */
package unnamed;

final class ActiveFrameUpdater
   implements Refreshable3
{
   
   private portal.publishers.ValueSource2 tooltipValue;

   private portal.publishers.ValueSource2 frameValue;
   
   private FrameSelector frameTable;
   
   private portal.publishers.ValueSource2 selectionValue;
   
   ActiveFrameUpdater(FrameSelector frameTable,
                 portal.publishers.ValueSource2 frameValue,
                 portal.publishers.ValueSource2 selectionValue,
                 portal.publishers.ValueSource2 tooltipValue)
      {
         this.frameTable = frameTable;
         this.frameValue = frameValue;
         this.selectionValue = selectionValue;
         this.tooltipValue = tooltipValue;
      }

   public void getSources()
         {
            if (frameValue.hasValue() && selectionValue.hasValue())
            {

               // The tooltip shows the ConditionSpec text only when that spec is present and not
               // valid; in every other case it is removed with null.
               frameTable.statusLabel.setToolTipText(tooltipValue.hasValue() &&
                                             (!((ConditionSpec) tooltipValue.getValue()).isValid()) ?
                    ((ConditionSpec) tooltipValue.getValue()).getText() : null);

               wmt.common.framework.FrameType
                 frameType = (wmt.common.framework.FrameType) frameValue.getValue();
               
               Mode mode = (Mode) selectionValue.getValue();
               
               frameTable.header.setText(
                 LocalizedText.requiredBusTypeColon.format(new String[0]) + " " + frameType.getName(),
                 LocalizedText.requiredBusTypeColon.format(new String[0]));

              // The warning icon appears when the mode's frame type is not equal to the chosen
              // one; a match clears any icon left from an earlier refresh.
              if (frameType.equals(mode.getFrameType()))
                  frameTable.statusLabel.setIcon(null);
              else
                  frameTable.statusLabel.setIcon(FrameSelector.warningIcon.getIcon());
              
               frameTable.panel.setShown(frameTable.statusLabel, true);
               frameTable.panel.revalidate();
            }
            else
            {
               frameTable.clear();
            }
         }
}
