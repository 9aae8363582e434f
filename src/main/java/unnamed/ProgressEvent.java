package unnamed;

import java.util.EventObject;

/**
 * A step of a running job: its state (0 started, 1 in progress, 2 done), how far it has come in
 * percent, and a message to show for it.
 */
public class ProgressEvent extends EventObject {
    private final int state;
    private final int progress;
    private final String message;

    public ProgressEvent(Object source, int state, int progress, String message) {
        super(source);
        this.state = state;
        this.progress = progress;
        this.message = message;
    }

    public final int getState() {
        return state;
    }

    public final int getProgress() {
        return progress;
    }

    public final String getMessage() {
        return message;
    }
}
