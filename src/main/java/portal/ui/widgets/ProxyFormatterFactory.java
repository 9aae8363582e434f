/*
 * Formatter factory that returns a fresh TimeFormatter for each formatted text field; the
 * SpinnerWidget constructor argument is not used.
 */
package portal.ui.widgets;

import javax.swing.JFormattedTextField;

final class ProxyFormatterFactory extends javax.swing.JFormattedTextField.AbstractFormatterFactory
{

    public final JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField formattedtextfield)
    {
        // A new formatter is made on each call, so callers never share one instance.
        return new TimeFormatter(this);
    }

    ProxyFormatterFactory(SpinnerWidget timespinnerfield)
    {
    }
}
