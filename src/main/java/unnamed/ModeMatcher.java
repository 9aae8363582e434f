package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import syviza.definition.ModulationType;

/**
 * True while the mode source holds one of the given modulations. Setting the result to true
 * selects the first of them when the source holds none.
 */
final class ModeMatcher implements Operation {
    private final ValueSource2 mode;
    private final ModulationType[] modes;

    ModeMatcher(ValueSource2 mode, ModulationType[] modes) {
        this.mode = mode;
        this.modes = modes;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { mode };
    }

    public final Object operate() {
        return CalendarFormatter.toBoolean(matches(mode.getValue()));
    }

    public final void inverse(Object edited) {
        if (Boolean.TRUE.equals(edited) && !matches(mode.getValue()) && modes.length > 0) {
            mode.matches(modes[0]);
        }
    }

    private boolean matches(Object value) {
        for (int i = 0; i < modes.length; i++) {
            if (modes[i].equals(value)) {
                return true;
            }
        }
        return false;
    }
}
