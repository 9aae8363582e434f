package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The modes a line can run in for one protocol and line type; a plug-in state is usable when its
 * mode is among them.
 */
public final class LineMode {

    private final List modes;

    public LineMode(Mode[] modes) {
        this.modes = Arrays.asList(modes);
    }

    public final boolean supports(Mode mode) {
        return modes.contains(mode);
    }
}
