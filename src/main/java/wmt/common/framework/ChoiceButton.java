/*
 * A toggle button for one option of an OptionGroupPanel. It stacks its value's text, a hidden
 * badge and an icon in a transparent content panel. The owner supplies the shared label icon, and
 * the action, change and focus listeners attached here all refer back to this button.
 */
package wmt.common.framework;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.Messages;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

final class ChoiceButton extends JToggleButton
{
    private final Object value;

    final JLabel iconLabel = new JLabel();

    /**
     * Kept for the change listener; when it is null, no SeverityOp is attached.
     */
    final Icon onIcon;

    final Icon offIcon;

    final JPanel content = new ManagedPanel();

    /**
     * Both borders are one pixel on every side, so swapping one for the other keeps the content
     * the same size.
     */
    final Border focusBorder = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);

    final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    private JLabel textLabel;

    private JLabel badgeLabel = new JLabel(Icons.badgeIcon.getIcon());

    final OptionGroupPanel owner;

    /**
     * value must not be null, because its toString becomes the label text.
     */
    public ChoiceButton(OptionGroupPanel owner, Object value, Icon onIcon, Icon offIcon) {
        super();
        this.owner = owner;
        this.value = value;
        this.onIcon = onIcon;
        this.offIcon = offIcon;

        // Content panel

        textLabel = new JLabel(value.toString());
        textLabel.setFont(PortalLookAndFeel.getLabelFont());
        textLabel.setHorizontalAlignment(JLabel.CENTER);
        content.setBorder(emptyBorder);
        content.setOpaque(false);
        content.setLayout(new FormLayout());

        // Badge

        badgeLabel.setVisible(false);
        badgeLabel.setToolTipText(Messages.badgeTooltip.format(new String[0]));
        badgeLabel.setBackground(Color.GREEN);
        // The content panel stacks badge, text and icon in rows 0, 1 and 2 of a single column.
        content.add(badgeLabel, new GridConstraints(0, 0, (byte) 0).withDefaults().build());

        // Label

        content.add(textLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 0, 2), 0, 0));

        // Icon

        content.add(iconLabel, new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 2, 2, 2), 0, 0));
        // Zero margins let the content panel fill the button.
        setMargin(new Insets(0, 0, 0, 0));
        add(content);
        addActionListener(new FilterOp(this));
        // The icon label starts with the owner's shared label icon, whatever icons were passed in.
        iconLabel.setIcon(owner.labelIcon);
        if (onIcon != null)
            addChangeListener(new SeverityOp(this));
        addFocusListener(new FocusHandler(this));
    }

    public final Object getValue() {
        return value;
    }

    /**
     * The content panel is switched along with the button so that its labels follow the enabled
     * state.
     */
    public final void setEnabled(boolean flag) {
        content.setEnabled(flag);
        super.setEnabled(flag);
    }
}
