/*
 * Copies the reason held by a validity filter source onto the tooltip of a target, of each extra
 * target and of all their Swing descendants. An unavailable source gives a null message, which
 * removes those tooltips.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;
import unnamed.Refreshable3;
import unnamed.ValidityFilter;
import wmt.common.gui.utilities.ComponentUtils;

final class TooltipUpdater implements Refreshable3 {

    TooltipUpdater(final ShowingBinder binder_, final ValueSource2 source, final JComponent target,
			final JComponent[] targets) {
		this.source = source;
		this.target = target;
		this.targets = targets;
	}

	@Override
    public final void getSources() {
		String message = (source.isAvailable() ? ((ValidityFilter) source.getValue())
				.getReason() : null);

		setTooltip(target, message);

		for (JComponent element : targets) {
			setTooltip(element, message);
		}
	}

	private void setTooltip(final JComponent target, final String message) {
		target.setToolTipText(message);

		// Non-Swing children are skipped, since only JComponent carries a tooltip.
		for (Component child : (List<Component>) ComponentUtils.descendants(target)) {
			if (child instanceof JComponent) {
				((JComponent) child).setToolTipText(message);
			}
		}
	}

	private ValueSource2 source;
	private JComponent target;
	private JComponent[] targets;

}
