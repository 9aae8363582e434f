/*
 * Keeps ModelChangeListeners and delivers a TcModeKind to each of them, the last registered first.
 * A default TcModeKind is built at construction from a source and a name. fireModelChanged sends
 * that one, and dispatchModelChanged sends any other.
 */
package wmt.common.framework;

import javax.swing.event.EventListenerList;

import unnamed.ContextValidator;

public final class ModelChangeSupport
{
    private EventListenerList listeners = new EventListenerList();

    private TcModeKind model = null;

    private static boolean assertionsOff;

    public ModelChangeSupport() {
        // With no arguments, this support object itself is the event source.
        createModel(this, "DefaultModelChangeEvent");
    }

    public ModelChangeSupport(Object obj, String s) {
        createModel(obj, s);
    }

    private void createModel(Object obj, String s) {
        model = new TcModeKind(obj, s);
    }

    public final void addModelChangeListener(ModelChangeListener modelchangelistener) {
        ContextValidator.requireNonNull(modelchangelistener);
        // Removing before adding keeps each listener registered once. Re-registering moves it to
        // the end of the list, which is notified first.
        listeners.remove(ModelChangeListener.class, modelchangelistener);
        listeners.add(ModelChangeListener.class, modelchangelistener);
    }

    public final void removeModelChangeListener(ModelChangeListener modelchangelistener) {
        ContextValidator.requireNonNull(modelchangelistener);
        listeners.remove(ModelChangeListener.class, modelchangelistener);
    }

    public final void fireModelChanged() {
        if (!assertionsOff && model == null)
            throw new AssertionError();
        dispatchModelChanged(model);
    }

    public final void dispatchModelChanged(TcModeKind tcmodekind) {
        if (!assertionsOff && tcmodekind == null)
            throw new AssertionError();
        Object aobj[];
        // The listener array alternates class and listener entries, so the loop steps by two from
        // the end and checks the class before casting.
        for (int i = (aobj = listeners.getListenerList()).length - 2; i >= 0; i -= 2)
            if (aobj[i] == ModelChangeListener.class)
                ((ModelChangeListener) aobj[i + 1]).modelChanged(tcmodekind);

    }

    static
    {
        assertionsOff = !ModelChangeSupport.class.desiredAssertionStatus();
    }
}
