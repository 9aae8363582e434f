/*
 * Shows a centred white label on a rounded panel whose background follows the enabled state: the
 * chosen colour while enabled and the disabled colour otherwise. Each change of colour or enabled
 * state goes through updateBackground, which keeps the two in step.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import wmt.common.gui.views.ManagedPanel;

public final class LabelPanel extends ManagedPanel
{

    public LabelPanel(ViewModel spec)
    {
        super(new BorderLayout());
        // The colour must be set before updateBackground runs, because updateBackground reads it.
        backgroundColor = Palette.labelBackground;
        label = new JLabel();
        updateBackground();
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setForeground(Color.WHITE);
        label.setOpaque(false);
        label.setText(spec.getLabel());
        // The spec's minimum becomes equal padding on all four sides, and its maximum is passed to
        // the rounded border.
        int padding = spec.getMinimum();
        setBorder(BorderFactory.createCompoundBorder(new RoundedBorder(spec.getMaximum()), BorderFactory.createEmptyBorder(padding, padding, padding, padding)));
        setOpaque(false);
        setForeground(Palette.labelForeground);
        add(label, "Center");
    }

    public final void setMnemonicKey(int i)
    {
        label.setDisplayedMnemonic(i);
    }

    /**
     * Re-applies the background after the enabled state changes.
     */
    public final void setEnabled(boolean flag)
    {
        super.setEnabled(flag);
        updateBackground();
    }

    public final void setBackgroundColor(Color color)
    {
        backgroundColor = color;
        updateBackground();
    }

    private void updateBackground()
    {
        setBackground(isEnabled() ? backgroundColor : Palette.disabledBackground);
    }

    /**
     * The colour shown while enabled. It is kept separately so that re-enabling restores it.
     */
    private Color backgroundColor;
    private JLabel label;

    /**
     * The colours of a label panel: white text on a blue background, grey while disabled.
     */
    static final class Palette
    {
        static final Color labelBackground = new Color(0x33, 0x66, 0x99);
        static final Color labelForeground = Color.WHITE;
        static final Color disabledBackground = Color.GRAY;

        private Palette()
        {
        }
    }
}
