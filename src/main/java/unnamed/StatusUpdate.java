package unnamed;

import wmt.common.app.PreferenceKey;

/**
 * Asks the main frame to apply a window layout, with the progress to show while it does.
 */
public final class StatusUpdate {
    private final PreferenceKey layout;
    private final int progress;

    public StatusUpdate(PreferenceKey layout, int progress) {
        this.layout = layout;
        this.progress = progress;
    }

    public final PreferenceKey getLayout() {
        return layout;
    }

    public final int getProgress() {
        return progress;
    }
}
