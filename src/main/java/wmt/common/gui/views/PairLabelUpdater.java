/*
 * Shows two published integer values as a joined pair on the range widget's label, or a "?" pair
 * while the status widget is unavailable.
 */
package wmt.common.gui.views;

import unnamed.IntHolder;
import unnamed.Messages;
import unnamed.Refreshable3;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class PairLabelUpdater implements Refreshable3
{
    public final void getSources()
    {
        if (panel.statusWidget.isAvailable())
        {
            IntHolder first = (IntHolder) firstValue.getValue();
            IntHolder second = (IntHolder) secondValue.getValue();
            panel.rangeWidget.getLabel().setText(Messages.valuePair.join(new String[] {
                first.toString(), second.toString()
            }));
            // The alert colour is used only when the first value exceeds the second: 5 and 3 use
            // it, while 3 and 5 or 4 and 4 keep the reference label's colour.
            panel.rangeWidget.getLabel().setForeground(first.intValue() <= second.intValue() ? panel.parent.referenceLabel.getForeground() : PortalLookAndFeel.alertColor);
        } else
        {
            panel.rangeWidget.getLabel().setText(Messages.valuePair.join(new String[] {
                "?", "?"
            }));
            // With no data the colour is reset as well, so an earlier alert does not linger.
            panel.rangeWidget.getLabel().setForeground(panel.parent.referenceLabel.getForeground());
        }
    }

    PairLabelUpdater(LinkPluginConfigView linkpluginconfigview, portal.publishers.ValueSource2 first, portal.publishers.ValueSource2 second)
    {
        panel = linkpluginconfigview;
        firstValue = first;
        secondValue = second;
    }

    private portal.publishers.ValueSource2 firstValue;
    private portal.publishers.ValueSource2 secondValue;
    private LinkPluginConfigView panel;
}
