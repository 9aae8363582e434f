/*
 * Wraps a JLabel that shows a control timer's value. The label is hidden when the timer's modifier
 * is 0. While waiting it shows "..." in the pending colour with no icon. Otherwise it shows the
 * formatted value in the live-value colour, with a warning or OK icon. update reads the value and
 * the modifier from a ConfigurableValue2 and picks one of these states.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TimeRemainingLabel {

	/**
	 * These static fields are read once, when the class loads, and are shared by every label.
	 */
	private static Color valueColor = PortalLookAndFeel.getColor("LiveDataValues");
	private static ImageIcon okIcon = wmt.common.gui.utilities.Icons.okImage.getIcon();
	private static ImageIcon warnIcon = wmt.common.gui.utilities.Icons.warningImage.getIcon();

	private final javax.swing.JLabel label = new javax.swing.JLabel();

	public TimeRemainingLabel() {
		label.setName("timeRemainingLabel");

		label.setFont(PortalLookAndFeel.getValueFont());
		label.setBorder(BorderFactory.createEmptyBorder(1, 4, 0, 4));
		label.setForeground(valueColor);
		// Every label uses the same preferred size of 90 by 18, whatever text or icon it shows.
		label.setPreferredSize(TimerLabelStyle.preferredSize);
	}

	public final JLabel getLabel() {
		return label;
	}

	public final void showPending() {
		label.setVisible(true);
		label.setText("...");
		label.setIcon(null);
		label.setForeground(TimerLabelStyle.pendingColor);
	}

	public final void hide() {
		label.setVisible(false);
	}

	public final void showText(boolean pending, String text) {
		label.setVisible(true);
		label.setForeground(valueColor);
		label.setText(text);
		label.setIcon(pending ? warnIcon : okIcon);
	}

	/**
	 * Returns whether the label is shown. A modifier of 0 hides the label. Any other modifier
	 * formats the value with it, and ChoiceEditor.isNone on the modifier decides between the
	 * warning icon and the OK icon.
	 */
	public final boolean update(final ConfigurableValue2 source) {
		Object timerValue = source.getValue();
		IntHolder timerModifier = source.getModifier();

		if (timerModifier.intValue() == 0) {
			hide();
			return false;
		} else {
			boolean pending = portal.ui.widgets.ChoiceEditor.isNone(timerModifier);
			String textDesc = wmt.common.framework.ControlTimerState.formatValue(timerValue, timerModifier.intValue(), false);
			String codeDesc = wmt.common.framework.ControlTimerState.formatValue(timerValue, timerModifier.intValue(), true);

			showText(pending, textDesc);
		}

		return true;
	}

	/**
	 * The look of the timer label: a size that fits a timer value with its icon, and the grey the
	 * pending text is shown in.
	 */
	static final class TimerLabelStyle {
		static final java.awt.Dimension preferredSize = new java.awt.Dimension(90, 18);
		static final Color pendingColor = PortalLookAndFeel.getColor("SecondaryTwo");

		private TimerLabelStyle() {
		}
	}
}
