/*
 * Runnable that rebinds a ShowingBinder. run first drops the binder's current bindings with
 * unbind, then calls the static install helper with the stored observables, host component and
 * action, so the new bindings replace the old ones rather than adding to them.
 */
package portal.ui.widgets;

import java.awt.Component;

import portal.publishers.Observable;

import unnamed.Refreshable3;

final class BindingTask implements Runnable {
    private Observable[] observables;
    private Component host;
    private Refreshable3 action;
    private ShowingBinder binder;

    BindingTask(ShowingBinder self, Observable[] observables, Component host,
                Refreshable3 action) {
        super();
        this.binder = self;
        this.observables = observables;
        this.host = host;
        this.action = action;
    }

    public void run() {
        this.binder.unbind();
        ShowingBinder.install(this.binder, this.observables, this.host,
                                 this.action);
    }
}
