/*
 * Builds a flow panel holding an info-icon message followed by a blue, underlined link label, with
 * the panel's visibility taken from a boolean preference. Clicks on the link go to a ClickHandler
 * that receives this panel and the preference key. formatMessage fills a three-argument message
 * pattern.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.Icons;

public class LinkedMessagePanel {
    private JPanel panel;

    public LinkedMessagePanel(String messageHtml, String linkHtml, PreferenceKey preferenceKey) {
        JLabel label = new JLabel("<html><u><font style=\"color:blue\">" + linkHtml + "</font></u>.</html>");
        panel = PanelFactory.createFlowPanel(new Component[]{
            new JLabel("<html>" + messageHtml + "</html>", Icons.infoIcon.getIcon(), SwingConstants.LEFT), label});
        ComponentUtils.setCursor(label, new Cursor(Cursor.HAND_CURSOR));
        label.addMouseListener(new ClickHandler(this, preferenceKey));
        // Visibility is read from the preference once, at construction; nothing in this class
        // reads it again.
        panel.setVisible(AppPreferences.isSettingOn(preferenceKey));
    }

    public final JComponent getPanel() {
        return panel;
    }

    public LinkedMessagePanel() {
    }

    public static String formatMessage(String template, String leftArg, String rightArg) {
        // All three arguments must be non-null before the pattern is filled.
        ContextValidator.requireNonNull(template, leftArg, rightArg);
        return Messages.formatPattern.join(template, leftArg, rightArg);
    }
}
