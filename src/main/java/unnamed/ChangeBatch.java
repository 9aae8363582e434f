package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The value changes that are sent to the radio together in one write request.
 */
public final class ChangeBatch {
    private final List changes = new ArrayList();

    public final void add(ValueChange change) {
        changes.add(change);
    }
}
