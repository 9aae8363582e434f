/*
 * Busy indicator built on an animated icon: one static frame plus eight animation frames from the
 * BUSY icon set, a 250 ms one-shot timer and a cursor helper, all shared with package helpers.
 * setBusy posts a PauseToggleTask to the event queue, so busy changes are applied on the event
 * thread.
 */
package unnamed;

import java.awt.EventQueue;

import javax.swing.JComponent;
import javax.swing.Timer;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

public final class StatusPanel2
{
	boolean busy;

	final Timer timer;
	final AnimatedIcon panels = new AnimatedIcon(80);
	final ColorBinder cursorManager = new ColorBinder();

	public StatusPanel2()
	{
		timer = new Timer(250, new RefreshActionListener2(this));
		timer.setRepeats(false);
		IconResource icons[] = Icons.BUSY.getFrames();
		panels.setStaticImage(icons[0].createIcon(this));
		// Frame 0 is the static image and frames 1 to 8 animate, so the icon set must have at
		// least nine frames.
		for (int i = 0; i < 8; i++)
		{
			panels.addFrame(icons[i + 1].createIcon(this));
		}
	}

	public final JComponent getComponent()
	{
		return panels.getComponent();
	}

	public final void setBusy(boolean on)
	{
		EventQueue.invokeLater(new PauseToggleTask(this, on));
	}
}
