/*
 * Runnable that packs the dialog before centering it, so that centering uses the dialog's final
 * size.
 */
package unnamed;

import wmt.common.gui.utilities.WindowUtil;

final class PackAndCenter implements Runnable
{
	private PropertyDialog frame;

	PackAndCenter(PropertyDialog dialog)
	{
		frame = dialog;
	}

	public final void run()
	{
		frame.pack();
		WindowUtil.center(frame);
	}
}
