/*
 * Spinner editor for a BigDecimalSpinner that shows a left-aligned, editable text field parsed and
 * formatted by a BoundedNumberFormatter built from a DecimalFormat. applyFormat may be called
 * again to change the format. Each call installs a new formatter factory and resizes the field
 * from the formatted minimum and maximum.
 */
package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

final class FormattedSpinnerEditor extends JSpinner.DefaultEditor
{
    private BigDecimalSpinner model;
    private NumberFormatter formatter = null;

    /**
     * Sets the foreground color of the editor and its text field.
     */
    public final void setForeground(Color color)
    {
        super.setForeground(color);
        // getTextField reads the first child, so the guard skips the field until one exists.
        if (getComponentCount() > 0)
        {
            getTextField().setForeground(color);
        }
    }

    public FormattedSpinnerEditor(final BigDecimalSpinner $model, final JSpinner $spinner, final DecimalFormat $format)
    {
        super($spinner);
        model = $model;

        final JFormattedTextField ftf = getTextField();
        ftf.setEditable(true);
        ftf.setHorizontalAlignment(SwingConstants.LEFT);
        applyFormat($format);
    }

	/**
	 * Installs a formatter for the given format and sizes the text field to fit the bounds.
	 */
	public final void applyFormat(final DecimalFormat $format)
	{
        final JFormattedTextField ftf = getTextField();
        // The field keeps the latest formatter for getFormatter2; setWidth reads it back from the
        // text field right after installation.
        formatter = new BoundedNumberFormatter(model, $format);
        final DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);

        ftf.setFormatterFactory(factory);
        
        setWidth();
   }

	private void setWidth()
	{
        final BigDecimalSpinnerModel model2 = model.getNumberModel();
        final NumberFormatter formatter2 = (NumberFormatter)getTextField().getFormatter();

        final JFormattedTextField ftf = getTextField();
        try
        {
            final String $suggestion1 = formatter2.valueToString(model2.getMinimum());
            final String $suggestion2 = formatter2.valueToString(model2.getMaximum());
            // The column count is the longer formatted bound minus one. For example, "-10.5" and
            // "100.0" are both 5 characters, giving 4 columns.
            ftf.setColumns(Math.max($suggestion1.length(), $suggestion2.length()) - 1);
        }
        catch (final ParseException e)
        {
            // do not try to set the preferred width
        }
    }

	public final NumberFormatter getFormatter2()
	{
		return formatter;
	}
}
