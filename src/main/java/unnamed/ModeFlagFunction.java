package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The mode flag as a plain boolean: true only while the flag holds true, so a flag that has not
 * arrived counts as off.
 */
final class ModeFlagFunction implements Evaluator2 {
    private final ValueSource2 modeFlag;

    ModeFlagFunction(ValueSource2 modeFlag) {
        this.modeFlag = modeFlag;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return CalendarFormatter.toBoolean(modeFlag.hasValue() && Boolean.TRUE.equals(modeFlag.getValue()));
    }
}
