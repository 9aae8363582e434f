/*
 * Highlights a panel while it has focus: gaining focus sets its background to the look-and-feel
 * colour named PrimaryTwo, and losing focus restores the colour given at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class FocusHighlighter implements FocusListener {
    private ActivePanel component;
    private Color normalColor;

    FocusHighlighter(ConnectionListPanel container, ActivePanel component, Color normalColor) {
        this.component = component;
        this.normalColor = normalColor;
    }

    public final void focusGained(FocusEvent focusevent) {
        component.setBackground(PortalLookAndFeel.getColor("PrimaryTwo"));
    }

    public final void focusLost(FocusEvent focusevent) {
        component.setBackground(normalColor);
    }
}
