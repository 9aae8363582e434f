package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.ActionButton;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/** A panel for editing a configurable value and setting it. */
public final class LabeledPanel implements ComponentProvider {

	/** Creates a panel for editing and setting a configurable value. */
	public LabeledPanel(final JComponent editor, final JComponent displayControl,
			final ConfigurableValue2 cv, final String title) {
		if (editor != null) {
			// nextIndex gives each added component the next grid column; it stays zero when there
			// is no editor.
			this.panel.add(editor, new GridConstraints(nextIndex++,0,(byte) 0).withInsets(false, false, false, true).anchorStart().build());
		}
		ActionButton actionButton = new ActionButton(null, null);
		actionButton.setListener(new DialogTask(this, cv));
		// Places the time and status components on the button
		final JPanel progressPanel = new JPanel(new FormLayout());
		progressPanel.add(timeRemaining.getLabel(), new GridConstraints(0,0,(byte) 0).fillAll().build());
		progressPanel.add(statusIndicator.getComponent(), new GridConstraints(1,0,(byte) 0).fillAll().build());
		// The progress panel is a child of the button, so time and status are drawn inside it.
		actionButton.getButton().add(progressPanel);
		this.panel.add(actionButton.getButton(), new GridConstraints(nextIndex++,0,(byte) 0).anchorStart().build());
		this.panel.setBorder(PortalLookAndFeel.createBorder(title));
		this.listenerHub.bind(cv, displayControl, new ValueRefresher(this, cv));
		// Column 20 is fixed, so the spacer sits after components added through addComponent only
		// while fewer than 20 columns are used.
		this.panel.add(new SpacerPanel(), new GridConstraints(20,0,(byte) 0).growVertical().fillAll().build());
	}

	public final void addComponent(final Component component) {
		this.panel.add(component, new GridConstraints(nextIndex++,0,(byte) 0).withInsets(false,true,false,false).growVertical().build());
	}

	private final ShowingBinder listenerHub = new ShowingBinder();
	
	final JPanel panel = new JPanel(new FormLayout());
	
	final TimeRemainingLabel timeRemaining = new TimeRemainingLabel();
	
	private int nextIndex = 0;
	
	final StatusIndicator statusIndicator = new StatusIndicator();

	public final JComponent getComponent() {
		return this.panel;
	}

	/**
	 * The status part of a labeled panel, under its timer: a warning icon shown while the value
	 * lies outside its bounds, whose tooltip gives the bounds. It is not the link status indicator
	 * of the same simple name in this package.
	 */
	static final class StatusIndicator {

		private final JLabel label = new JLabel();

		StatusIndicator() {
			label.setName("statusIndicator");
			label.setVisible(false);
		}

		final JComponent getComponent() {
			return label;
		}

		/** Shows or hides the icon for the value; returns whether it is shown. */
		final boolean update(final ConfigurableValue2 source) {
			if (!source.hasValue() || source.isValid()) {
				label.setVisible(false);
				return false;
			}
			label.setIcon(Icons.warningImage.getIcon());
			label.setToolTipText(source.getLowerBound() + " - " + source.getUpperBound());
			label.setVisible(true);
			return true;
		}
	}
}
