package portal.publishers;

import java.util.HashSet;
import java.util.Set;

import unnamed.TransactionSender;
import unnamed.ComponentState;
import unnamed.ComponentStateModel;
import unnamed.ContextId;
import unnamed.ContextValidator;
import unnamed.DottedValue;
import unnamed.EditBatch;
import unnamed.Refreshable3;
import unnamed.ResourceRequest;
import unnamed.SnmpErrorStatus;
import unnamed.ViewControl;
import unnamed.ViewController;
import unnamed.ViewController2;
import unnamed.ViewFactory4;
import syviza.definition.ObjectDef;
import wmt.common.framework.FilterContext;

/**
 * One object of the radio published as a value: while anyone listens, its controller keeps a
 * request for the object at the radio, answers become the value and failures its error state.
 * Written values are kept as the edited value until the next answer; reset drops the value and
 * asks the radio again. A message set on it (such as an unsupported value) is published with its
 * errors until the next reset. A registry keeps it as a ViewController: it follows its activation
 * and hands its edits to the registry's batch.
 */
public class RadioPublishedScalar implements ValueSource, ViewController {
    /** Objects whose failed requests are not logged; their errors are still published. */
    public static final Set QUIET_OBJECTS = new HashSet();

    private final ComponentState state;
    final ViewController2 controller;
    private final ObserverList listeners = new ObserverList(null);
    final RadioValueModel editor = new RadioValueModel(new Notifier(this));
    private String message;
    /** The request this value was made for; null when made from a component state. */
    private ResourceRequest request;
    /** Called whenever the listeners are told of a change or the activation changes. */
    private Refreshable3 hook;
    /** Reads the value again every period of its request while anyone listens; none for period 0. */
    private javax.swing.Timer poll;
    /** The connection the value is read over; a poll reads only while it is up. */
    private final TransactionSender actions;

    public RadioPublishedScalar(ComponentState state, TransactionSender actions) {
        this.state = state;
        this.actions = actions;
        controller = new ComponentStateModel(state, new RadioScalarListener(this), actions);
    }

    /**
     * The value a publisher source publishes for a request; its controller joins the source's
     * views, so it follows their activation and resets.
     */
    public RadioPublishedScalar(ResourceRequest request, TransactionSender actions, ViewFactory4 views) {
        this(new RequestState(request), actions);
        this.request = request;
        views.handleEvent(controller);
        if (request.getPeriod() > 0)
            poll = new javax.swing.Timer(request.getPeriod(), new Notifier(this));
    }

    /** The object this value stands for and the context that holds it. */
    public final Reference getReference() {
        return new Reference(state);
    }

    /**
     * Takes an answer from the radio as the value. While the user holds no edit of it (none made,
     * or none waiting for Send), the answer is the user object too, so that a value only read
     * counts as unchanged.
     */
    final void valueChanged(Object value) {
        Object edit = editor.getUserObject();
        if (edit == null || edit.equals(editor.getValue()) && !editor.isChanged())
            editor.setValueResetting(value);
        else
            editor.setValue(value);
    }

    static void setEditorState(RadioPublishedScalar scalar, ErrorList errors) {
        scalar.editor.setState(errors);
    }

    /**
     * Drops the value and asks the radio for it again (the controller's refresh: its reset asks
     * again only for a value not read yet).
     */
    public final void reset() {
        message = null;
        editor.clear();
        controller.refresh();
    }

    /** The value shown: the user's edit while there is one, else the value read from the radio. */
    public final Object getValue() {
        return editor.getUserObject() != null ? editor.getUserObject() : editor.getValue();
    }

    /** The value as last set, before any conversion of the sources that wrap this one. */
    public final Object getValue2() {
        return editor.getValue();
    }

    /** The value as last set; a scalar keeps no second copy beside it. */
    public final Object getRawValue() {
        return editor.getValue();
    }

    /** Marks the value as changed, so it counts as edited until the next reset. */
    public final void markDirty() {
        editor.markPending();
    }

    /** Publishes the message with the value's errors until the next reset. */
    public final void setMessage(String text) {
        message = text;
        listeners.clear();
    }

    /**
     * The user's edit: it is shown as the value and counts as changed until it is written (Send)
     * or dropped; the same value again changes nothing.
     */
    public final boolean matches(Object value) {
        if (ContextValidator.equalsNullSafe(value, getValue())) {
            return false;
        }
        editor.updateUserObject(value);
        editor.markPending();
        return true;
    }

    public final boolean isEditable() {
        return editor.hasValue() && isActive();
    }

    public final boolean isVisible() {
        return editor.isChanged();
    }

    public final ErrorList getState() {
        if (message == null)
            return editor.getState();
        return editor.getState().merge(new ErrorList(new ErrorMessage(message)));
    }

    public final void attach(Refreshable3 listener) {
        boolean wasActive = isActive();
        listeners.attach(listener);
        if (!wasActive) {
            controller.setVisible(true);
            controller.setActive(true);
            if (poll != null)
                poll.start();
            changed();
        }
    }

    public final void detach(Refreshable3 listener) {
        listeners.detach(listener);
        if (!isActive()) {
            if (poll != null)
                poll.stop();
            controller.setActive(false);
            controller.setVisible(false);
            changed();
        }
    }

    public final boolean isActive() {
        return listeners.isActive();
    }

    /** The control of the radio requests behind this value. */
    public final ViewControl getStore() {
        return controller;
    }

    /** Whether the value is read in the context; one made without a request reads in none. */
    public final boolean matches(wmt.common.framework.ContextId context) {
        return request != null && ContextValidator.equalsNullSafe(context, request.getFilter());
    }

    public final void addHook(Refreshable3 hook) {
        this.hook = hook;
    }

    /**
     * Adds the edited value to the batch as a write of the requested object and marks it pending
     * until the radio answers; a value without an edit adds nothing.
     */
    public final void attach(EditBatch batch) {
        if (request == null || !editor.isChanged() || editor.getUserObject() == null)
            return;
        batch.add(request, editor.getUserObject(), new Notifier(this));
        editor.markPending();
    }

    /** Tells the hook, if any, that the value or its activation changed. */
    final void changed() {
        if (hook != null)
            hook.getSources();
    }

    /** Names the object of a radio value and the context that holds it. */
    public static final class Reference {
        private final ComponentState state;

        Reference(ComponentState state) {
            this.state = state;
        }

        public final ObjectDef getObjectDef() {
            return state.getDefinition();
        }

        public final String getOwnerName() {
            return String.valueOf(state.getLeftEditor());
        }
    }

    /**
     * The object a request names, read at the request's instance in its context: one value, or up
     * to the request's row count for a list; editable where the definition is.
     */
    private static final class RequestState implements ComponentState {
        private final ResourceRequest request;

        RequestState(ResourceRequest request) {
            this.request = request;
        }

        public final ObjectDef getDefinition() {
            return request.getDefinition();
        }

        public final ContextId getLeftEditor() {
            return ContextId.parse(request.getFilter(), true);
        }

        public final ContextId getRightEditor() {
            return ContextId.parse(request.getFilter(), false);
        }

        public final DottedValue getSettings() {
            return request.getInstance();
        }

        public final boolean isVisible() {
            return true;
        }

        public final boolean isEditable() {
            return request.getDefinition().isEditable();
        }

        public final boolean isActive() {
            return !request.isList();
        }

        public final int getCount() {
            return request.getRows();
        }

        public final FilterContext getFilter() {
            return null;
        }
    }

    /**
     * Tells the listeners of a change of the value or of its state, and of a refused write; each
     * tick of the poll reads the value again (the controller's refresh).
     */
    private static final class Notifier implements Refreshable3, ChangeListener2, java.awt.event.ActionListener {
        private final RadioPublishedScalar scalar;

        Notifier(RadioPublishedScalar scalar) {
            this.scalar = scalar;
        }

        public final void getSources() {
            scalar.listeners.clear();
            scalar.changed();
        }

        public final void objectChanged(Object value) {
            scalar.valueChanged(value);
        }

        public final void requestFailed(SnmpErrorStatus status) {
            new RadioScalarListener(scalar).requestFailed(status);
        }

        public final void actionPerformed(java.awt.event.ActionEvent event) {
            if (scalar.actions.isActive())
                new ReloadAction(scalar).getSources();
        }
    }
}
