package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Applier;
import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.SpinnerFieldWidget;

/**
 * A check box that switches an option on, beside a spinner for the option's value: the spinner
 * can be edited only while the option is on.
 */
public final class SelectorWidget
{
    private final CheckBoxField option;
    private final SpinnerFieldWidget spinner = new SpinnerFieldWidget();
    private final JPanel panel = new JPanel(new BorderLayout());

    public SelectorWidget()
    {
        this(null);
    }

    public SelectorWidget(String text)
    {
        option = new CheckBoxField(text, (Character) null);
        panel.setOpaque(false);
        panel.add(option.getComponent(), "West");
        panel.add(spinner.getComponent(), "Center");
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    /**
     * Binds a value that is at most the given limit: the option is on while the value is below
     * the limit, and switching it off sets the value to the limit.
     */
    public final void bind(ValueSource2 value, ValueSource2 min, ValueSource2 max, ValueSource2 format, ValueSource2 limit)
    {
        ValueSource2 on = new FunctionPublisher(new BelowLimit(), new ValueSource2[] { value, limit });
        option.bind(on);
        spinner.bindWithRange(min, max, format, value, on, new ConstantValue("", (byte) 0));
    }

    /**
     * Binds the option to its own source, which may be switched while selectable is true; the
     * value, shown with the given label, may be edited while the option is on and editable is
     * true.
     */
    public final void bindConditional(ValueSource2 selected, ValueSource2 selectable, ValueSource2 min, ValueSource2 max, ValueSource2 format, ValueSource2 value, ValueSource2 editable, ValueSource2 label)
    {
        option.bindWithOptions(selected, LogicalAnd.and(selectable, editable));
        spinner.bindWithRange(min, max, format, value, LogicalAnd.and(selected, editable), label);
    }

    /** Whether a value is below its limit; false written back sets the value to the limit. */
    static final class BelowLimit implements Evaluator2, Applier
    {
        public final Object evaluate(ValueSource2[] sources)
        {
            IntHolder value = (IntHolder) sources[0].getValue();
            IntHolder limit = (IntHolder) sources[1].getValue();
            return CalendarFormatter.toBoolean(value.intValue() < limit.intValue());
        }

        public final void apply(Object on, ValueSource2[] sources)
        {
            if (!((Boolean) on).booleanValue())
                sources[0].matches(sources[1].getValue());
        }
    }
}
