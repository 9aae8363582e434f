package unnamed;

import java.awt.Component;

/**
 * A menu item group that tells its observer which screen it shows before attaching.
 */
public final class ObservedPanel extends MenuItemGroup {
	private final ScreenObserver observer;

	public ObservedPanel(final String subTitle, final HelpLabel panelLabel, final Component panel, final Marker dp, final TaskHandle task, final PanelAction[] actions, final ScreenObserver l, final portal.help.HelpKey helpKey) {
		super(subTitle, panelLabel, panel, dp, task, actions, helpKey);

		if (l == null) {
			throw new NullPointerException();
		}

		this.observer = l;
	}

	public final void attachTo(final WindowController pm, final ScreenIdentifier rd) {
		// The observer is told first, with this panel's screen key and the incoming data.
		observer.update(new ScreenIdentifier(getScreenKey(), rd.getData()));
		super.attachTo(pm, rd);
	}
}
