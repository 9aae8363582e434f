package portal.publishers;

import java.util.HashSet;
import java.util.Set;

import unnamed.ActionHandler5;
import unnamed.ComponentState;
import unnamed.ComponentStateModel;
import unnamed.Refreshable3;
import unnamed.ViewController2;
import syviza.definition.ObjectDef;

/**
 * One object of the radio published as a value: while anyone listens, its controller keeps a
 * request for the object at the radio, answers become the value and failures its error state.
 * Written values are kept as the edited value until the next answer; reset drops the value and
 * asks the radio again.
 */
public class RadioPublishedScalar implements ValueSource2 {
    /** Objects whose failed requests are not logged; their errors are still published. */
    public static final Set QUIET_OBJECTS = new HashSet();

    private final ComponentState state;
    final ViewController2 controller;
    private final ObserverList listeners = new ObserverList(null);
    private final RadioValueModel model = new RadioValueModel(new Notifier(this));

    public RadioPublishedScalar(ComponentState state, ActionHandler5 actions) {
        this.state = state;
        controller = new ComponentStateModel(state, new RadioScalarListener(this), actions);
    }

    /** The object this value stands for and the context that holds it. */
    public final Reference getReference() {
        return new Reference(state);
    }

    /** Takes an answer from the radio as the value. */
    final void valueChanged(Object value) {
        model.setValue(value);
    }

    static void access$1200(RadioPublishedScalar scalar, ErrorList errors) {
        scalar.model.setState(errors);
    }

    /** Drops the value and asks the radio for it again. */
    public final void reset() {
        model.clear();
        controller.reset();
    }

    public final Object getValue() {
        return model.getValue();
    }

    public final boolean matches(Object value) {
        return model.setValue(value);
    }

    public final boolean isEditable() {
        return model.hasValue() && isActive();
    }

    public final boolean isVisible() {
        return model.isChanged();
    }

    public final ErrorList getState() {
        return model.getState();
    }

    public final void attach(Refreshable3 listener) {
        boolean wasActive = isActive();
        listeners.attach(listener);
        if (!wasActive) {
            controller.setVisible(true);
            controller.setActive(true);
        }
    }

    public final void detach(Refreshable3 listener) {
        listeners.detach(listener);
        if (!isActive()) {
            controller.setActive(false);
            controller.setVisible(false);
        }
    }

    public final boolean isActive() {
        return listeners.isActive();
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

    /** Tells the listeners of a change of the value or of its state. */
    private static final class Notifier implements Refreshable3 {
        private final RadioPublishedScalar scalar;

        Notifier(RadioPublishedScalar scalar) {
            this.scalar = scalar;
        }

        public final void getSources() {
            scalar.listeners.clear();
        }
    }
}
