/*
 * Read-only cell evaluator whose text depends on the IntHolder held by the table's source: zero
 * shows LocalizedText.useSntpAutoUpdate, any other value LocalizedText.sendingConfigRefresh.
 */
package unnamed;

final class TerminalLabelProvider implements portal.publishers.CellEvaluator {
    public boolean assign(portal.publishers.ValueTable summary, Object value) {
        return (false);
    }

    public Object evaluate(portal.publishers.ValueTable summary) {
        IntHolder nValue = (IntHolder) summary.getSource().getValue();
        if (nValue.intValue() == 0)
            return (LocalizedText.useSntpAutoUpdate.join(new String[0]));
        else
            return (LocalizedText.sendingConfigRefresh.join(new String[0]));
    }

    TerminalLabelProvider(ConditionMappingPanel owner) {
    }
}
