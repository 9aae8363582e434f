/*
 * Runnable that packs the dialog before centering it, so that centering uses the dialog's final
 * size.
 */
package unnamed;

import wmt.common.gui.utilities.WindowUtils;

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
		WindowUtils.center(frame);
	}
}
