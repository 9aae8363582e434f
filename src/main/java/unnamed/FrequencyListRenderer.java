/*
 * Shows frequency values in a list. Null shows as blank, a value equal to IntHolder.ZERO shows as
 * NONE, and any other Number is shown in megahertz using the default locale's number format.
 */
package unnamed;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class FrequencyListRenderer
    extends DefaultListCellRenderer {

    public final Component getListCellRendererComponent(final JList list,
        final Object value, final int cell, final boolean isSelected, final boolean cellHasFocus) {

        // The superclass call sets the colours and border for selection and focus; only the text
        // is replaced afterwards.
        super.getListCellRendererComponent(list, value, cell, isSelected, cellHasFocus);

        if (value == null) {
            this.setText("");
        }
        else if (IntHolder.ZERO.equals(value)) {
            this.setText("NONE");
        }
        else {
            this.setText(formatFrequency((Number) value));
        }

        return this;
    }

    // the value is given in kHz
    public static String formatFrequency(final Number frequency) {
        // Only the integer part of the value is divided by 1000, so 1234567 becomes "1,234.567
        // MHz" in an English locale.
        return new StringBuffer().append(FrequencyListRenderer.frequencyFormat.format(
            (double) frequency.intValue() / 1000D)).append(" MHz").toString();
    }

    private static NumberFormat frequencyFormat = NumberFormat.getNumberInstance();
}
