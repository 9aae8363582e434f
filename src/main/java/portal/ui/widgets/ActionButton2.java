package portal.ui.widgets;

import javax.swing.JButton;
import javax.swing.JComponent;

import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;
import unnamed.MnemonicManager;

/**
 * A button bound to an on/off value: it is shown selected while the value is on (true or a
 * number other than zero) and enabled while the value is available; a click writes the other
 * state back in the value's own form.
 */
public final class ActionButton2
    implements ComponentProvider
{

    private final JButton button;
    private final ShowingBinder binder = new ShowingBinder();
    private ValueSource2 source;

    public ActionButton2(String s)
    {
        button = new JButton(s);
        button.setEnabled(false);
        button.addMouseListener(new MouseClickHandler(this));
    }

    public final void bind(ValueSource2 valuesource2)
    {
        source = valuesource2;
        binder.bind(valuesource2, button, new ButtonUpdater(this));
    }

    public final void attachTo(MnemonicManager mnemonicmanager)
    {
        mnemonicmanager.bindButton(button, -1);
    }

    public final JComponent getComponent()
    {
        return button;
    }

    private static boolean isOn(Object value)
    {
        if(value instanceof Boolean)
            return ((Boolean)value).booleanValue();
        if(value instanceof Number)
            return ((Number)value).intValue() != 0;
        if(value instanceof IntHolder)
            return ((IntHolder)value).intValue() != 0;
        return false;
    }

    /**
     * A click writes the state opposite to the shown one; nothing is written while the button is
     * disabled.
     */
    static void toggleValue(ActionButton2 actionbutton2)
    {
        if(actionbutton2.source == null || !actionbutton2.button.isEnabled() || !actionbutton2.source.hasValue())
            return;
        Object value = actionbutton2.source.getValue();
        boolean on = !isOn(value);
        if(value instanceof Boolean)
            actionbutton2.source.setValue(CalendarFormatter.toBoolean(on));
        else
            actionbutton2.source.setValue(on ? IntHolder.ONE : IntHolder.ZERO);
    }

    /** Shows the bound value again. */
    static void showValue(ActionButton2 actionbutton2)
    {
        boolean available = actionbutton2.source != null && actionbutton2.source.hasValue();
        actionbutton2.button.setEnabled(available);
        actionbutton2.button.setSelected(available && isOn(actionbutton2.source.getValue()));
    }
}
