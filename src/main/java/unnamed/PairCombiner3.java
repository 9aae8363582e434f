/*
 * Evaluates to ActiveAlarmsTable.maxSeverity over the current values of two captured sources, read
 * as a ValueTree and an ObjectFilter, with Severity.CLEARED as third argument. The values array
 * passed in is ignored.
 */
package unnamed;

final class PairCombiner3 implements portal.publishers.Evaluator2 {
    private portal.publishers.ValueSource2 first;
    private portal.publishers.ValueSource2 second;

    PairCombiner3(portal.publishers.ValueSource2 first, portal.publishers.ValueSource2 second) {
        this.first = first;
        this.second = second;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] values) {
        return ActiveAlarmsTable.maxSeverity((portal.ui.widgets.ValueTree) first.getValue(),
                (ObjectFilter) second.getValue(), wmt.common.framework.Severity.CLEARED);
    }
}
