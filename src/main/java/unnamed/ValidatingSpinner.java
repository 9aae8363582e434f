/*
 * A JSpinner that notifies registered DataListeners with a SourceEvent from updateForeground. In
 * the same call, it colours the editor text red when a Collectible model reports items and uses
 * the editor's foreground otherwise. run commits the typed text; if parsing fails it puts the
 * current value back into the editor. setValue also marks the spinner as edited.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class ValidatingSpinner extends JSpinner
    implements Callback2
{

    public ValidatingSpinner()
    {
        this(new SpinnerNumberModel());
    }

    public ValidatingSpinner(SpinnerModel spinnermodel)
    {
        super(spinnermodel);
        addChangeListener(new SelectionChangeListener3(this));
    }

    public void setToolTipText(String s)
    {
        Component component;
        // Component 0 of the editor is its text component; it gets the tooltip too, so hovering
        // over the text shows it.
        if((component = getEditor().getComponent(0)) instanceof JComponent)
            ((JComponent)component).setToolTipText(s);
        super.setToolTipText(s);
    }

    public void setValue(Object obj)
    {
        // Set on the first setValue and never reset here.
        if(!edited)
            edited = true;
        super.setValue(obj);
    }

    public final synchronized void addValueListener(DataListener callback)
    {
        listeners.addListener(callback);
    }

    public final void run()
    {
        try
        {
            // A ParseException restores the text field from getValue, discarding unparsable text;
            // any failure while restoring, such as a non-default editor, trips the assertion.
            super.commitEdit();
            if(getModel() instanceof EditableSpinnerModel)
                this.getModel();
        }
        catch(ParseException parseexception)
        {
            try
            {
                ((JSpinner.DefaultEditor)getEditor()).getTextField().setValue(getValue());
            }
            catch(Exception exception)
            {
                assert false;
            }
        }
    }

    public final JTextField getTextField2()
    {
        // Assumes the editor's first child is a JTextField; setTextColor checks that the editor
        // has a child before calling this.
        return (JTextField)getEditor().getComponent(0);
    }

    protected final void updateForeground()
    {
        listeners.fireEvent(new SourceEvent(this));
        SpinnerModel spinnermodel;
        // A model that is not Collectible leaves the colour as it is; only the listener event
        // fires.
        if((spinnermodel = getModel()) instanceof Collectible)
            if(((Collectible)spinnermodel).items().isEmpty())
                setTextColor(getEditor().getForeground());
            else
                setTextColor(Color.RED);
    }

    private void setTextColor(Color color)
    {
        if(getEditor().getComponentCount() > 0)
            getTextField2().setForeground(color);
    }

    boolean edited = false;
    private ListenerEventMulticaster listeners = new ListenerEventMulticaster();
}
