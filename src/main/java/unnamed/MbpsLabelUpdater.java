/*
 * Keeps a label's Mbps caption in step with two sources: a count and a unit catalog. getSources2
 * names both sources as the ones to observe, and getSources rewrites the text on each refresh.
 */
package unnamed;

import javax.swing.JLabel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;

public final class MbpsLabelUpdater implements Refreshable3
{
    private final JLabel label;
    private final ValueSource2 contextSource;
    private final ValueSource2 countSource;

    public MbpsLabelUpdater(final JLabel $label,
            final ValueSource2 $contextSource,
            final ValueSource2 $countSource)
    {
        label = $label;
        contextSource = $contextSource;
        countSource = $countSource;
    }

    @Override
	public final void getSources()
    {
        // Both sources must be loaded. For example, a count of 4 and a catalog whose getMbps gives
        // 50 produce "Mbps (4x50)"; otherwise the text falls back to plain "Mbps".
        if(contextSource.isLoaded() && countSource.isLoaded())
        {
            final int cc = ((IntHolder)countSource.getValue()).intValue();
            final LineRate speed = (LineRate)contextSource.getValue();
            label.setText("Mbps (" + cc + "x" + speed.getMbps() + ")");
        }
        else
        {
            label.setText("Mbps");
        }
    }

	public final Observable[] getSources2()
	{
		return new Observable[] { contextSource, countSource };
	}
}
