/*
 * A MenuItemGroup that requires a non-null ScreenObserver. Each time it is attached, it first
 * tells the observer about a ScreenIdentifier that pairs its subtitle with the data of the given
 * identifier, and then does the group's own attach.
 */
package unnamed;

import java.awt.Component;

public final class ObservedPanel extends MenuItemGroup {
	private final ScreenObserver observer;
	/** The key of the screen this panel shows, as given to the constructor. */
	private final String screenKey;

	public ObservedPanel(final String subTitle, final HelpLabel panelLabel, final Component panel, final Marker dp, final TaskHandle task, final DataHandler[] actions, final ScreenObserver l, final portal.help.HelpTopic helpKey) {
		super(subTitle, panelLabel, panel, dp, task, actions, helpKey);

		if (l == null) {
			throw new NullPointerException();
		}

		this.observer = l;
		this.screenKey = subTitle;
	}

	public String getScreenKey() {
		return screenKey;
	}

	public final void attachTo(final WindowController pm, final ScreenIdentifier rd) {
		observer.update(new ScreenIdentifier(getScreenKey(), rd.getData()));
		super.attachTo(pm, rd);
	}
}
