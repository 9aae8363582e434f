/*
 * Colors a panel by a Severity source and sets the same tooltip on the panel and a label; the
 * owner argument is not stored.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueSource2;
import wmt.common.framework.Severity;

final class ColorTooltipUpdater implements Refreshable3
{
    private JPanel panel;
    private JLabel label;
    private ValueSource2 source;
    private ValueSource2 tipSource;

    ColorTooltipUpdater(ComponentListPanel owner, final ValueSource2 $source, final JPanel $list, final ValueSource2 $tipSource, final JLabel $label)
    {
        source = $source;
        panel = $list;
        tipSource = $tipSource;
        label = $label;
    }

    @Override
	public final void getSources()
    {
        // An unloaded source counts as INDETERMINATE, so the panel always gets a color.
        final Severity level = source.isLoaded() ? (Severity) source.getValue() : Severity.INDETERMINATE;
        panel.setBackground(level.getColor());
        // With no tip source, the tooltip is built from the severity description. With a tip
        // source that is not loaded yet, the previous tooltips stay.
        if (tipSource == null)
        {
            final String $text = "<fake name='" + level.getTerminalDescription() + "'/>";
            label.setToolTipText($text);
            panel.setToolTipText($text);
        }
        else if (tipSource.isLoaded())
        {
            label.setToolTipText((String)tipSource.getValue());
            panel.setToolTipText((String)tipSource.getValue());
        }

    }
}
