package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import wmt.common.framework.DisplayableNote;
import wmt.common.framework.ModuleType;
import wmt.common.framework.ValidatedValue;
import wmt.common.framework.ValidityCheckResult;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * List renderer showing a value, an optional note underneath, and a validity icon to the right
 * that spans both rows.
 */
public class ValidatedCellRenderer extends JPanel implements ListCellRenderer
{
    private final JLabel valueLabel;

    private final JLabel noteLabel;

    private final JLabel iconLabel;

    private final Map icons;

    private Icon defaultIcon;

    /**
     * Default constructor
     */
    public ValidatedCellRenderer()
    {
        valueLabel = new JLabel();
        noteLabel = new JLabel();
        iconLabel = new JLabel();
        icons = new HashMap();

        setLayout(new FormLayout());
        add(
            valueLabel,
            new GridConstraints(0, 0, (byte) 0).insets(
                new Insets(0, 2, 0, 6)).expand()
                .build());
        // The icon column takes no extra width and the icon keeps its natural size.
        add(iconLabel, GridConstraints.create(1, 0, 1, 2, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                0, 0, 2)));
        add(noteLabel, new GridConstraints(0, 1, (byte) 0).insets(
            new Insets(0, 2, 0, 0)).build());

        valueLabel.setFont(PortalLookAndFeel.getMainFont());
        noteLabel.setFont(PortalLookAndFeel.getSmallFont());
        noteLabel.setForeground(PortalLookAndFeel.getColor("SecondaryOne"));
        // The note stays hidden until setTexts receives a non-null note.
        noteLabel.setVisible(false);
    }

    public final void setDefaultIcon(Icon defaultOK)
    {
        defaultIcon = defaultOK;
    }

    /**
     * Add an icon which will be used when the associated status value is non-OK
     * 
     * @param status code identifying the status condition
     * @param icon  The icon to display
     */
    public final void putIcon(ModuleType status, Icon icon)
    {
    	// Each status may be registered only once. The assert catches duplicates only when
    	// assertions are enabled.
    	ContextValidator.requireNonNull(status, icon);
        assert !icons.containsKey(status);
        icons.put(status, icon);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
     *      java.lang.Object, int, boolean, boolean)
     */
    public Component getListCellRendererComponent(
        JList list,
        Object value,
        int index,
        boolean isSelected,
        boolean cellHasFocus)
    {
        /*
         * This renderer is suitable for any list where the list elements either
         * implement DisplayableNote or have a String representation which can
         * be displayed by returning the element from a toString() call.
         */
        if (value instanceof ValidatedValue)
        {
            if (value instanceof DisplayableNote)
            {
                DisplayableNote displayableNote = (DisplayableNote)value;
                if (displayableNote.displayText())
                {
                    setTexts(displayableNote.toString(), displayableNote
                        .getNote());
                    // Repeats the text that setTexts has just set.
                    valueLabel.setText(displayableNote.toString());
                }
                else
                {
                    // The note is null here, so the note line is hidden.
                    setTexts("", null);
                }
                Icon icon = displayableNote.getIcon();
                valueLabel.setIcon(icon);
            }
            else
            {
                setTexts(value.toString(), null);
                valueLabel.setIcon(null);
            }

            ValidatedValue validatedValue = (ValidatedValue)value;
            ValidityCheckResult valCheck = validatedValue.getValidityCheckResult();
            Icon icon;
            if (valCheck.isValid())
            {
                icon = defaultIcon;
            }
            else
            {
                // Uses the status type as the key. A type with no registered icon gives a null
                // icon, so nothing is shown.
                icon = (Icon)icons.get(valCheck.getStatus().getOwner());
            }
            iconLabel.setIcon(icon);
            setToolTip(this, value);
        }
        else
        {
            setTexts("", null);
            // For values that are not validated, the value label's icon and the tooltip are
            // cleared.
            iconLabel.setIcon(null);
            valueLabel.setIcon(null);
            setToolTip(this, value);
        }

        AccessibleContext accessibleContext = getAccessibleContext();
        String description = value instanceof ValidatedValue ?
        		"ValidatedValue" + value.toString() + ", " + ((ValidatedValue) value).getValidityCheckResult().toString() :
        			"NonValidatedValue";
        accessibleContext.setAccessibleDescription(description);

        if (isSelected)
        {
            setBackground(PortalLookAndFeel.getColor("PrimaryTwo"));
        }
        else
        {
            setBackground(PortalLookAndFeel.getColor("SecondaryThree"));
        }

        // One panel instance is reused for every cell, so each branch must reset every label it
        // uses.
        return this;
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        valueLabel.setEnabled(enabled);
        // The note label is not switched, so its enabled state stays as it was.
        iconLabel.setEnabled(enabled);
    }

    private void setTexts(String value, String note)
    {
        valueLabel.setText(value);
        noteLabel.setText(note);
        // A null note hides the label. An empty string still shows it, as a blank row.
        noteLabel.setVisible(note != null);
    }

    /**
     * Set the supplied component's ToolTip to the tool tip text of the value's
     * validity check result, or to <code>null</code> if there is none or it
     * is empty.
     * 
     * @param target
     *            the supplied component for which the ToolTip message is to be
     *            set
     * @param value
     *            any object. If this is not a <code>ValidatedValue</code>, the
     *            ToolTip is set to <code>null</code>
     */
    public static void setToolTip(JComponent target, Object value)
    {
        String tipText = null;
        if (value instanceof ValidatedValue)
        {
            // Any exception while reading the result leaves the tooltip null.
            try
            {
                ValidatedValue v = (ValidatedValue)value;
                ValidityCheckResult vr = v.getValidityCheckResult();

                tipText = vr.getToolTip();
            }
            catch (Exception ex)
            {
            }
        }
        // An empty tooltip is treated the same as none, so no blank tip pops up.
        if ((tipText != null) && (tipText.length() == 0))
        {
            tipText = null;
        }

        target.setToolTipText(tipText);
    }

}
