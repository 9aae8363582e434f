/*
 * Read-only cell evaluator that always shows LocalizedText.then, whatever the table holds; assign
 * refuses every value by returning false.
 */
package unnamed;

final class DefaultOptionProvider implements portal.publishers.CellEvaluator {
    public boolean assign(portal.publishers.ValueTable summary, Object value) {
        return (false);
    }

    public Object evaluate(portal.publishers.ValueTable summary) {
        return (LocalizedText.then.join(new String[0]));
    }

    DefaultOptionProvider(ConditionMappingPanel owner) {
    }
}
