package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.ValueSource2;

/**
 * A panel of the circuits view that follows a lock state from the radio: it is repainted when it
 * is moved or resized, offers its menu items on a right click, and opens the circuit editor on a
 * double click while it is not locked.
 */
public class Host extends JPanel
{
    /** The items of the context menu, in their order. */
    final List menuItems = new ArrayList();
    /** The lock state shown, read from the state publisher. */
    final LockState state = new LockState();
    /** Publishes Boolean.TRUE while the panel is locked. */
    final ValueSource2 statePublisher;
    private final DeferredRefreshListener stateListener = new DeferredRefreshListener(this);

    public Host(ValueSource2 statePublisher)
    {
        this.statePublisher = statePublisher;
        statePublisher.attach(stateListener);
        addComponentListener(new ComponentRefreshListener(this));
        addMouseListener(new ContextMenuHandler(this));
    }

    /**
     * Reads the lock state from the publisher and shows it.
     */
    final void updateState()
    {
        state.locked = Boolean.TRUE.equals(statePublisher.getValue());
        refresh();
    }

    final void refresh()
    {
        revalidate();
        repaint();
    }

    /**
     * Stops following the state publisher and drops the menu items.
     */
    final void cancel()
    {
        statePublisher.detach(stateListener);
        menuItems.clear();
    }

    /**
     * Whether the panel is locked against editing.
     */
    static final class LockState
    {
        boolean locked;

        final boolean isLocked()
        {
            return locked;
        }
    }
}
