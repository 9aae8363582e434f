/*
 * Shared display constants: red and green line styles named from localized messages, and a grouped
 * whole-number format.
 */
package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import wmt.common.components.LineStyle;

public final class DisplayStyles
{
	public static final LineStyle redStyle = new LineStyle(Messages.redStyleName.join(new String[0]), new Color(0xEF0D05));
	public static final LineStyle greenStyle = new LineStyle(Messages.greenStyleName.join(new String[0]), new Color(0x147945));
	public static final DecimalFormat integerFormat;

	static
	{
		new DecimalFormat("#,##0.00");
		// Groups thousands and shows no decimals, so 1234567.8 formats as 1,234,568.
		integerFormat = new DecimalFormat("#,##0");
	}
}
