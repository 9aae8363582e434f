package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;

/**
 * The panel the settings fields of a slot are collected in, one row each: a labeled field shows
 * its label and the text of its value and follows the value's changes; a field that is a
 * component of its own takes a whole row. The group source enables the rows while it holds
 * anything but false. clear removes every row so the fields can be built again.
 */
public final class SettingsSink implements ComponentProvider
{
    private final JPanel panel;
    private final List listeners = new ArrayList();
    private int row = 0;
    private JComponent owner;

    public SettingsSink(JPanel panel)
    {
        this.panel = panel;
        this.panel.setLayout(new FormLayout());
    }

    /**
     * A sink whose rows go in the given panel of the owner component; the owner is laid out again
     * when a bound source changes.
     */
    public SettingsSink(JComponent owner, JPanel panel)
    {
        this(panel);
        this.owner = owner;
    }

    /**
     * Enables the rows while the source holds anything but false, and follows its changes.
     */
    public final void bind(ValueSource2 source)
    {
        BoundState state = new BoundState(source);
        source.attach(state);
        state.getSources();
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    public final void addLabeled(OptionValue value, ValueSource2 group, String label)
    {
        addRow(value, group, label);
    }

    public final void addLabeled(portal.publishers.PublishedTableScalar value, ValueSource2 group, String label)
    {
        addRow(value, group, label);
    }

    public final void add(ComponentProvider field)
    {
        PanelFactory.addLabeledRow(panel, field.getComponent(), null, row++);
        panel.revalidate();
    }

    /** A panel that brings its own items, such as a slot's test settings, takes a whole row too. */
    public final void add(unnamed.ComponentProvider field)
    {
        PanelFactory.addLabeledRow(panel, (JComponent) field.getComponent(), null, row++);
        panel.revalidate();
    }

    /**
     * Removes every row and stops following the values of the labeled fields.
     */
    public final void clear()
    {
        for (Iterator it = listeners.iterator(); it.hasNext();)
        {
            ((FieldUpdater) it.next()).detach();
        }
        listeners.clear();
        panel.removeAll();
        row = 0;
        panel.revalidate();
        panel.repaint();
    }

    private void addRow(PublishedValue2 value, ValueSource2 group, String label)
    {
        JLabel caption = new JLabel(label);
        JLabel text = new JLabel();
        FieldUpdater updater = new FieldUpdater(value, group, caption, text);
        listeners.add(updater);
        updater.getSources();
        PanelFactory.addLabeledRow(panel, caption, text, row++);
        panel.revalidate();
    }

    /**
     * Enables the sink's panel from a bound source and lays the owner out again.
     */
    private final class BoundState implements Refreshable3
    {
        private final ValueSource2 source;

        BoundState(ValueSource2 source)
        {
            this.source = source;
        }

        public final void getSources()
        {
            panel.setEnabled(!Boolean.FALSE.equals(source.getValue()));
            if (owner != null)
            {
                owner.revalidate();
                owner.repaint();
            }
        }
    }

    /**
     * Shows a field's value and enabled state again whenever the value or the group changes.
     */
    private static final class FieldUpdater implements Refreshable3
    {
        private final PublishedValue2 value;
        private final ValueSource2 group;
        private final JLabel caption;
        private final JLabel text;

        FieldUpdater(PublishedValue2 value, ValueSource2 group, JLabel caption, JLabel text)
        {
            this.value = value;
            this.group = group;
            this.caption = caption;
            this.text = text;
            value.attach(this);
            group.attach(this);
        }

        void detach()
        {
            value.detach(this);
            group.detach(this);
        }

        public final void getSources()
        {
            Object shown = null;
            if (value instanceof ValueSource2)
                shown = ((ValueSource2) value).hasValue() ? ((ValueSource2) value).getValue() : null;
            else if (value instanceof OptionValue)
                shown = ((OptionValue) value).hasValue() ? ((OptionValue) value).getValue() : null;
            text.setText(shown == null ? "" : shown.toString());
            boolean enabled = !Boolean.FALSE.equals(group.getValue());
            caption.setEnabled(enabled);
            text.setEnabled(enabled);
        }
    }
}
