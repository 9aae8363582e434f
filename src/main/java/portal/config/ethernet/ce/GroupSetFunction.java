package portal.config.ethernet.ce;

import java.util.HashSet;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Collects the groups of IDs in a set.
 */
final class GroupSetFunction implements Evaluator2 {

    private ValueSource2 groups;

    /**
     * Constructor.
     * 
     * @param groups incoming values.
     */
    GroupSetFunction(ValueSource2 groups) {
        this.groups = groups;
    }


    /* @see portal.publishers.Evaluator2#evaluate(portal.publishers.ValueSource2[]) */
    public Object evaluate(ValueSource2[] node) {
        final HashSet result = new HashSet();

        // Each group becomes a set, so order and repeats inside a group are ignored, and groups
        // with the same members count once.
        for (final List eachGroup : (List<List>) groups.getValue()) {
            result.add(new HashSet(eachGroup));
        }

        return result;
    }

}
