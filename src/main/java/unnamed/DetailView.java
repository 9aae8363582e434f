package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;

/**
 * A settings row that shows a detail text; it is enabled while the group source holds anything but
 * false, and its text is read again with each change of the group.
 */
abstract class DetailView implements ComponentProvider, Refreshable3
{
    private final JLabel label = new JLabel();
    private final ValueSource2 group;

    DetailView(ValueSource2 group)
    {
        this.group = group;
    }

    /**
     * Starts following the group source; called once the subclass can give its text.
     */
    final void attach()
    {
        group.attach(this);
        getSources();
    }

    /** The text the row shows. */
    abstract String getText();

    public final JComponent getComponent()
    {
        return label;
    }

    public final void getSources()
    {
        label.setText(getText());
        label.setEnabled(!Boolean.FALSE.equals(group.getValue()));
    }
}
