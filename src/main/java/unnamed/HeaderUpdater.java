package unnamed;

import javax.swing.JPanel;

import portal.publishers.ValueSource2;

/**
 * Shows the circuit configuration header only while the combined edit state is known and not
 * FALSE, and lays the panel out again when that changes.
 */
final class HeaderUpdater implements Refreshable3
{
    private final ConfigEditPanel owner;
    private final ValueSource2 state;
    private final JPanel header;

    HeaderUpdater(ConfigEditPanel owner, ValueSource2 state, JPanel header)
    {
        this.owner = owner;
        this.state = state;
        this.header = header;
    }

    public final void getSources()
    {
        boolean shown = false;
        if (state instanceof ValueSource2)
        {
            ValueSource2 source = state;
            shown = source.hasValue() && !Boolean.FALSE.equals(source.getValue());
        }
        if (header.isVisible() != shown)
        {
            header.setVisible(shown);
            header.revalidate();
        }
    }
}
