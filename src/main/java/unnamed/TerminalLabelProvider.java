/*
 * Read-only cell evaluator whose text depends on the IntHolder held by the table's source: zero
 * shows Messages.useSntpAutoUpdate, any other value Messages.sendingConfigRefresh.
 */
package unnamed;

final class TerminalLabelProvider implements portal.publishers.CellEvaluator {
    public boolean assign(portal.publishers.ValueTable summary, Object value) {
        return (false);
    }

    public Object evaluate(portal.publishers.ValueTable summary) {
        IntHolder nValue = (IntHolder) summary.getSource().getValue();
        if (nValue.intValue() == 0)
            return (Messages.useSntpAutoUpdate.join(new String[0]));
        else
            return (Messages.sendingConfigRefresh.join(new String[0]));
    }

    TerminalLabelProvider(ConditionMappingPanel owner) {
    }
}
