package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ValueSource2;

/**
 * The state of a toolbar: the sources that each give a ToolbarMode; its controls may be used only
 * while all of them say ENABLED.
 */
public final class ToolbarModel {
    private final List states = new ArrayList();

    public ToolbarModel() {
    }

    final void addState(ValueSource2 state) {
        states.add(state);
    }

    final ValueSource2[] getStates() {
        return (ValueSource2[]) states.toArray(new ValueSource2[states.size()]);
    }

    /**
     * True while every state gives ENABLED; a state with no value yet counts as disabled.
     */
    final boolean isEnabled() {
        for (int i = 0; i < states.size(); i++) {
            ValueSource2 state = (ValueSource2) states.get(i);
            if (!state.isEditable() || state.getValue() != ToolbarMode.ENABLED) {
                return false;
            }
        }
        return true;
    }
}
