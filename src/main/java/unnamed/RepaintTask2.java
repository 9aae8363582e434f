/*
 * Requests a repaint of the panel's component each time it is run.
 */
package unnamed;

final class RepaintTask2 implements Runnable {
    private PeriodicRefresher panel;

    RepaintTask2(PeriodicRefresher panel) {
        this.panel = panel;
    }

    public final void run() {
        panel.component.repaint();
    }
}
