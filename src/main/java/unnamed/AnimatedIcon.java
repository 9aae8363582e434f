package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/*
 * Displays an animation. Set the static image using
 * {@code setStaticImage(Image)}, and add images to
 * animate using {@code addFrame(Image)}.
 */
public final class AnimatedIcon {
	private ImageIcon staticIcon;
	final List frames = new ArrayList();
	private final javax.swing.JLabel label = new javax.swing.JLabel();
	private final javax.swing.Timer animationTimer;
	int frameIndex;

	/**
	 * The delay argument is ignored; frames advance every 80 ms.
	 */
	public AnimatedIcon(final int delay) {
		label.setName("animationLabel");
		animationTimer = new javax.swing.Timer(80, new CycleListener(this));
		animationTimer.setRepeats(true);
	}

	/*
	 * Set the static image, which is shown while the
	 * animation is not running.
	 */
	public final void setStaticImage(final java.awt.Image image) {
		this.staticIcon = new ImageIcon(image);
		refreshIcon();
	}

	public final void addFrame(final java.awt.Image image) {
		this.frames.add(new ImageIcon(image));
		refreshIcon();
	}

	public final void start() {
		if (animationTimer.isRunning()) {
			return;
		}

		// Starting needs at least one frame, since refreshIcon indexes into frames.
		if (frames.isEmpty()) {
			throw new IllegalStateException("No animation images added");
		}

		animationTimer.start();
		refreshIcon();
	}

	public final void stop() {
		animationTimer.stop();
		// Stopping rewinds, so the next start begins at the first frame.
		frameIndex = 0;
		refreshIcon();
	}

	final void refreshIcon() {
		if (!animationTimer.isRunning()) {
			label.setIcon(staticIcon);
		} else {
			label.setIcon((Icon) frames.get(frameIndex));
		}
	}

	public final JComponent getComponent() {
		return label;
	}
}
