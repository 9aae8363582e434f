package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A copy of a collection taken when it is made, so later changes to the source do not show in it;
 * two snapshots are equal when they hold equal elements in the same order.
 */
public final class CollectionSnapshot extends ArrayList {

    public CollectionSnapshot(Collection source) {
        super(source);
    }
}
