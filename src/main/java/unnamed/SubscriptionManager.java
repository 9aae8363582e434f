package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.TrackerEvent;

/**
 * The screens shown together (the environment bar and the current content screen) while their
 * models load: start starts each screen with a listener of its loading, whose progress keeps
 * navigation busy until every screen is done and whose failure messages go to the log window;
 * stop ends the group when another screen is shown.
 */
public final class SubscriptionManager {
    private final NavigationHistory progress;
    private final LogWindow log;
    private final List screens = new ArrayList();
    private boolean started = false;
    private int done = 0;

    public SubscriptionManager(NavigationHistory progress, LogWindow log) {
        this.progress = progress;
        this.log = log;
    }

    /**
     * A screen added after start is started at once.
     */
    public final void add(HelpProvider screen) {
        if (screens.contains(screen))
            return;
        screens.add(screen);
        if (started)
            startScreen(screen);
    }

    public final void start() {
        started = true;
        done = 0;
        for (int i = 0; i < screens.size(); i++)
            startScreen((HelpProvider) screens.get(i));
    }

    private void startScreen(HelpProvider screen) {
        // A StatefulController's start activates its handlers again itself; activating them here
        // too would run each activation twice (a dialog opening its file chooser twice).
        if (!(screen instanceof StatefulController))
            screen.setActive(true);
        screen.setModel(new TrackerEventForwarder(this));
    }

    /**
     * Deactivates the screens; with finish, navigation is freed even if loading had not ended.
     */
    public final void stop(boolean finish) {
        started = false;
        for (int i = 0; i < screens.size(); i++)
            ((HelpProvider) screens.get(i)).setActive(false);
        if (finish)
            progress.finish();
    }

    static void handleEvent(SubscriptionManager manager, TrackerEvent event) {
        if (!manager.started)
            return;
        if (event.isSucceeded() || event.isFailed()) {
            if (event.isFailed() && event.hasValues())
                manager.log.appendLines(event.getValues());
            manager.done++;
            if (manager.done >= manager.screens.size())
                manager.progress.finish();
        } else {
            int percent = event.getTotal() > 0 ? event.getCompleted() * 100 / event.getTotal() : 0;
            manager.progress.update(event.getType(), percent);
        }
    }
}
