/*
 * Controls when a view's connection listens: the transaction sink is added as a listener only
 * while the controller is enabled and visible, the connection is inactive, and the connection is
 * not ready or the controller is not dirty. Changes reported back mark the controller dirty and
 * reach the target, and refresh clears dirty and tries to attach again. Failures are retried while
 * a reset is pending and otherwise go to the target.
 */
package unnamed;

import javax.swing.SwingUtilities;
import portal.publishers.ChangeListener2;
import syviza.definition.ObjectDef;

public class ViewController2
    implements ViewControl
{

    public final void reset()
    {
        pending = true;
        attachIfReady();
    }

    public final void setActive(boolean enabled)
    {
        if(this.enabled == enabled)
            return;
        this.enabled = enabled;
        if(enabled)
            attachIfReady();
        else
            connection.deactivate();
    }

    public final void setObjects(ObjectDef objects[])
    {
        // The request is flagged only when the controller is both enabled and visible.
        connection.request(objects, enabled && visible, sink);
    }

    public void setVisible(boolean visible)
    {
        // Callers must pass a changed value; with assertions on, a repeat fails here.
        assert this.visible != visible;
        this.visible = visible;
        // Showing tries to attach at once, while hiding is deferred to the Swing event thread
        // through invokeLater.
        if(visible)
            attachIfReady();
        else
            SwingUtilities.invokeLater(new DeferredHideTask(this));
    }

    public final void refresh()
    {
        syncState();
        dirty = false;
        attachIfReady();
    }

    /** Same as refresh, for the forwarder. */
    final void refresh2()
    {
        refresh();
    }

    /** Brings the connection's activation in line after the view was hidden. */
    final void syncDisplay()
    {
        syncState();
    }

    /**
     * These static entry points take the controller first and forward to its instance handlers.
     */
    static void onObjectChanged(ViewController2 controller, Object value)
    {
        controller.onObjectChanged(value);
    }

    static void onRequestFailed(ViewController2 controller, SnmpErrorStatus error)
    {
        controller.onRequestFailed(error);
    }

    final void attachIfReady()
    {
        // For example, enabled and visible with an inactive, ready connection and dirty set stays
        // detached until refresh clears dirty.
        boolean ready = !connection.isActive() && (!connection.isReady() || !dirty);
        ready = ready && enabled && visible;
        if(!ready)
            return;
        pending = false;
        connection.addListener(sink);
    }

    final void syncState()
    {
        // Calls activate when the connection reports itself active and deactivate otherwise.
        if(connection.isActive())
            connection.activate();
        else
            connection.deactivate();
    }

    final void onObjectChanged(Object value)
    {
        dirty = true;
        target.objectChanged(value);
    }

    final void onRequestFailed(SnmpErrorStatus error)
    {
        // While a reset is pending, a failure only triggers another attach attempt.
        if(pending)
        {
            attachIfReady();
            return;
        }
        // a failure with code 69 leads to a full refresh instead of a report
        if(error.getStatus() != 69)
        {
            target.requestFailed(error);
            return;
        }
        refresh();
    }

    public ViewController2(RequestStrategy connection, ChangeListener2 target, TransactionSender sink)
    {
        this.target = target;
        this.sink = sink;
        this.connection = connection;
        this.connection.handle(new ViewControllerForwarder(this));
    }

    private boolean enabled;
    final ChangeListener2 target;
    private final TransactionSender sink;
    private final RequestStrategy connection;
    boolean visible;
    boolean dirty;
    boolean pending;

}
