package wmt.common.app;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import portal.publishers.ValueSource2;

import unnamed.ContextValidator;
import unnamed.Refreshable3;

/**
 * A named control action offered as a button: the listener runs when the button is pressed. An
 * action given a source is offered only while that source is available.
 */
final class ControlAction
{
    private final String label;

    private final ActionListener listener;

    /** The source that must be available for the action, or null when it is always offered. */
    private final ValueSource2 source;

    ControlAction(final String label, final ActionListener listener)
    {
        this(label, listener, null);
    }

    ControlAction(final String label, final ActionListener listener, final ValueSource2 source)
    {
        ContextValidator.requireNonNull(label, listener);
        this.label = label;
        this.listener = listener;
        this.source = source;
    }

    /** A new button on each call, enabled from then on while the source is available. */
    final JButton createButton()
    {
        final JButton button = new JButton(label);
        button.addActionListener(listener);
        if (source != null)
        {
            final EnabledUpdater updater = new EnabledUpdater(button, source);
            source.attach(updater);
            updater.getSources();
        }
        return button;
    }

    /** Enables the button while the source is available. */
    static final class EnabledUpdater implements Refreshable3
    {
        private final JButton button;
        private final ValueSource2 source;

        EnabledUpdater(final JButton button, final ValueSource2 source)
        {
            this.button = button;
            this.source = source;
        }

        public final void getSources()
        {
            button.setEnabled(source.isAvailable());
        }
    }
}
