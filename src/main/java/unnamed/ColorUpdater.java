/*
 * Refreshes a check box's tool tip and text colour from two Boolean sources. An unknown or true
 * enabled value gives the enabled tool tip and the stored colour. A false enabled value gives the
 * disabled tool tip, and the highlight colour instead if the visible source holds true.
 */
package unnamed;

import java.awt.Color;

import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class ColorUpdater implements Refreshable3 {

    private Color color;
    private ValueSource2 enabled;
    private CheckBoxField check;
    private ValueSource2 visible;

    ColorUpdater(final TabListBuilder stl, final Color color, final ValueSource2 enabled, final CheckBoxField check, final ValueSource2 visible) {
        this.color = color;
        this.enabled = enabled;
        this.check = check;
        this.visible = visible;
    }

    public final void getSources() {

        // Working on a local copy leaves the stored colour untouched, so every call starts again
        // from it.
        Color color = this.color;

        if (!enabled.hasValue() || ((Boolean) enabled.getValue()).booleanValue()) {
            check.setToolTip(Messages.enabledToolTip.join());
        } else {
            check.setToolTip(Messages.disabledToolTip.join());
            if (visible.hasValue() && ((Boolean) visible.getValue()).booleanValue()) {
                color = PortalLookAndFeel.HIGHLIGHT_COLOR;
            }
        }
        check.getCheckBox().setForeground(color);
    }
}
