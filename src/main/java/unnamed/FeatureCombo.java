package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * A combo box choosing one of the value matchers (all, any, none) for a direction of a feature.
 */
public final class FeatureCombo extends JComboBox
{
    public FeatureCombo(ValueMatcher initial)
    {
        super(new Object[] { ValueMatcher.ALL, ValueMatcher.ANY, ValueMatcher.NONE });
        setSelectedItem(initial);
    }

    public final void setMatcher(ValueMatcher matcher)
    {
        setSelectedItem(matcher);
    }

    public final ValueMatcher getSelectedValue()
    {
        return (ValueMatcher)getSelectedItem();
    }

    /**
     * Tells the listener of each choice made in the box.
     */
    public final void addListener(final DataListener listener)
    {
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                listener.onDataChanged(new SourceEvent(FeatureCombo.this));
            }
        });
    }
}
