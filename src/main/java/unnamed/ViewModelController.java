package unnamed;

import java.awt.Frame;

/**
 * Gives the main frame the bounds and state it had in the last session, and stores them again
 * whenever the user moves, resizes, maximizes or restores it.
 */
final class ViewModelController {
    private final MainFrame frame;
    private final Holder holder;

    ViewModelController(MainFrame frame, Holder holder) {
        this.frame = frame;
        this.holder = holder;
    }

    /**
     * A frame that was iconified when stored comes back in its normal or maximized state.
     */
    final void install() {
        RectIndexKey stored = holder.getValue();
        if (stored != null) {
            frame.setBounds(stored.bounds);
            frame.setExtendedState(stored.index & ~Frame.ICONIFIED);
        }
        WindowState state = new WindowState(frame, this);
        frame.addComponentListener(state);
        frame.addWindowStateListener(state);
    }

    /** Stores the frame's state with its normal bounds. */
    final void accept(RectIndexKey bounds) {
        holder.setValue(bounds);
    }
}
