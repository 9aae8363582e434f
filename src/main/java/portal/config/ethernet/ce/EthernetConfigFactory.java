/*
 * Supplies PriorityQueueSetting rules in three ways. create reads a table, forSpeed picks a
 * prepared rule by unit type, and load reads stored preferences. Both create and load build on the
 * same base column.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import unnamed.ComponentId;
import unnamed.IntHolder;
import unnamed.Messages;
import unnamed.OperandListOperation;
import unnamed.Rule;
import unnamed.RuleFactory;
import unnamed.ValueHolder3;

/**
 * Creates PriorityQueueSetting objects from tables and preferences.
 *
 */
public final class EthernetConfigFactory implements RuleFactory {
    private final PriorityQueueSetting defaultRule;
    private final portal.publishers.Column baseRule;
    private final PriorityQueueSetting limitedRule;

    public EthernetConfigFactory(portal.publishers.Column column, PriorityQueueSetting rule, PriorityQueueSetting limitedRule) {
        this.baseRule = column;
        this.defaultRule = rule;
        this.limitedRule = limitedRule;
    }

    public final Rule create(Object data2) {
        portal.publishers.Table list = (portal.publishers.Table) data2;
        List fillersList = new ArrayList();
        // Each row adds one boxed int from the base column, in row order. An empty table gives a
        // setting with an empty list.
        for (int i = 0; i < list.getRowCount(); i++)
            fillersList.add(ValueHolder3.boxInt(
                                ((IntHolder) list.getValueAt(i, baseRule)).intValue()));
        return new PriorityQueueSetting(
                                 baseRule, fillersList);
    }

    /**
     * Limited units get the limited rule, and every other unit gets the default rule.
     */
    public final Object forSpeed(ComponentId unitType) {
        if (unitType.isLimited())
            return limitedRule;
        return defaultRule;
    }

    /**
     * @see RuleFactory#load(Preferences)
     */
    public final Object load(Preferences uiData) {
        // A missing key reads as an empty string, so the parsed list is empty and the default rule
        // is returned.
        List list = OperandListOperation.parseIntList(uiData.get(Messages.valueListKey.join(new String[0]), ""));
        return list.isEmpty() ?
               defaultRule : new PriorityQueueSetting(
            baseRule, list);
    }
}
