/*
 * Builds a panel holding a tab pane with a line tab and an SMX diagnostics tab, both created from
 * the scope's withWrapper result. It also offers a static helper that starts a task and blocks
 * until its tracker state reports the end.
 */
package unnamed;

import javax.swing.JPanel;

public class ProgressPanel implements PanelProvider {
    private Object lock;
    private PersistentTabPane view;
    private JPanel panel;

    public ProgressPanel() {
    }

    public ProgressPanel(Scope scope) {
        this.panel = new JPanel(new FormLayout());
        this.lock = new Object();
        Scope wrapped = scope.withWrapper();
        this.view = new PersistentTabPane(wrapped.getFramework(), this.lock);
        this.view.add(Messages.lineTabTitle.format(new String[0]), portal.diagnostics.dac.DacDiagnosticsPanel
                .createLinePanel(wrapped).getPanel());
        this.view.add(Messages.smxTabTitle.format(new String[0]), portal.diagnostics.dac.DacDiagnosticsPanel
                .createSmxPanel(wrapped).getPanel());
        this.panel.add(this.view, (new wmt.common.gui.utilities.GridConstraints(0, 0, 1.0D, 1.0D)).fillBoth()
                .build());
        // Called after both tabs are added, so the previously chosen tab exists to be selected.
        this.view.restoreSelection();
    }

    public JPanel getPanel() {
        return this.panel;
    }

    // Starts the task and polls until the tracker reports it is done.
    public static boolean runBlocking(TaskHandle task,
            TaskRequest request, Object target) {
        TrackerState state = new TrackerState();
        task.start(target, request, new wmt.common.framework.TrackerListener[] { state });

        // Checks every 50 ms on the calling thread; on interrupt the flag is set again and waiting
        // stops, and the result is then whatever isCompleted reports.
        while (!state.isActive()) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }

        return state.isCompleted();
    }
}
