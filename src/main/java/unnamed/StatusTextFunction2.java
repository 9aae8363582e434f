/*
 * Evaluator that ignores its input array and reads its own two sources. For GREEN or COOL_BLUE it
 * returns HTML joining the status, a localized detail and the text source; for any other status it
 * returns the status's own text.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.LedPanelStatus;

final class StatusTextFunction2 implements Evaluator2
{
    private ValueSource2 statusSource;
    private ValueSource2 textSource;

    StatusTextFunction2(final ContextResolver $parent, ValueSource2 $status, final ValueSource2 $value)
    {
        statusSource = $status;
        textSource = $value;
    }

	@Override
	public final Object evaluate(final ValueSource2[] $input)
	{
		if (this.statusSource.getValue() == LedPanelStatus.GREEN
				|| this.statusSource.getValue() == LedPanelStatus.COOL_BLUE)
		{
			// The status is added through string concatenation, and the text source is cast to
			// String.
			return "<html>" + this.statusSource.getValue() + Messages.statusDetail.format() + " " + (String) this.textSource.getValue() + "</i></html>";
		}
		else
		{
			// A status that is not a LedPanelStatus throws ClassCastException here.
			return ((LedPanelStatus) this.statusSource.getValue()).getText();
		}
	}
}
