/*
 * Read-only text field paired with a label, exposed through ComponentProvider. Label and tooltip
 * texts are fixed at construction by joining their composers with no arguments. bindSources later
 * hands a value source and a tooltip source to a ShowingBinder for the field, together with a
 * TextEnabledUpdater built from this widget and both sources.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import unnamed.StringComposer;

public final class LabeledTextWidget
    implements ComponentProvider
{
    final JTextField valueField;
    private final ShowingBinder binder = new ShowingBinder();
    final portal.publishers.Transformer2 publisher;
    final JLabel labelField;

    public LabeledTextWidget(StringComposer stringcomposer, StringComposer stringcomposer1)
    {
        // Uses a ToStringConverter as the default transformer.
        this(stringcomposer, stringcomposer1, new ToStringConverter());
    }

    public LabeledTextWidget(StringComposer stringcomposer, StringComposer stringcomposer1, portal.publishers.Transformer2 transformer)
    {
        valueField = new JTextField();
        labelField = new JLabel();
        publisher = transformer;
        // The field is display-only; the user cannot type into it.
        valueField.setEditable(false);
        // A null composer leaves the tooltip, or below it the label, unset.
        if(stringcomposer1 != null)
        {
            valueField.setToolTipText(stringcomposer1.join(new String[0]));
        }
        if(stringcomposer != null)
        {
            labelField.setText(stringcomposer.join(new String[0]));
        }
    }

    public final JComponent getComponent()
    {
        return valueField;
    }

    public final JTextField getValueField()
    {
        return valueField;
    }

    public final void bindSources(portal.publishers.ValueSource2 valuesource, portal.publishers.ValueSource2 tooltipSource)
    {
        // Both sources are passed to the binder as observables for valueField, with one updater
        // that receives both of them.
        binder.bindAll(new portal.publishers.Observable[] {
            valuesource, tooltipSource
        }, valueField, new TextEnabledUpdater(this, valuesource, tooltipSource));
    }

    public final JLabel getLabel()
    {
        return labelField;
    }
}
