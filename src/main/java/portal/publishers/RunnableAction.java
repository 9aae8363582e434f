/*
 * Runnable that fires the action of the given RunOnceTrigger each time it runs.
 */
package portal.publishers;

final class RunnableAction implements Runnable {
    private RunOnceTrigger trigger;

    RunnableAction(RunOnceTrigger rt) {
        trigger = rt;
    }

    public final void run() {
        trigger.action.fire();
    }
}
