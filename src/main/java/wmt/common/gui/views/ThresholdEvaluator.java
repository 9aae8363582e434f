/*
 * Returns 10.0 when ADAPTIVE_2 is selected and some capability modulation ranking above the
 * current one satisfies LinkPluginConfigView2.isBelowThreshold; otherwise it returns 50.0. The
 * sources argument is not used, and all inputs come from the sources given at construction.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;

import portal.publishers.Evaluator2;

import unnamed.ConnectableType;
import unnamed.IntHolder;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class ThresholdEvaluator implements Evaluator2
{
    public final Object evaluate(portal.publishers.ValueSource2[] sources)
    {
        boolean flag = false;
        if (ModulationType.ADAPTIVE_2.equals(selector.getValue()))
        {
            // The scan stops at the first row that sets the flag.
            for (int i = 0; !flag && i < items.getRowCount(); i++)
            {
                ModulationType mt = (ModulationType)items.getValue(i, MibDefinitions.unityRmConfigCapabilityModulation);
                ModulationType modulationType = ConnectableType.typeOf(mt);
                // Only rows whose mapped modulation ranks above the current one are checked. With
                // three rows, where row 0 ranks lower and row 1 ranks higher and is below the
                // threshold, row 1 sets the flag and row 2 is never read.
                if (((ModulationType)current.getValue()).compareTo(modulationType) < 0)
                {
                    // The limit source itself, not its value, is passed on.
                    flag = flag || LinkPluginConfigView2.isBelowThreshold(modulationType, (wmt.common.framework.LinkConfig)context.getValue(), limit, (IntHolder)bonus.getValue(), (ModulationType)current.getValue());
                }
            }

        }
        if (flag)
        {
            return new IntHolder(new BigDecimal("10.0"));
        } else
        {
            return new IntHolder(new BigDecimal("50.0"));
        }
    }

    ThresholdEvaluator(LinkPluginConfigView linkpluginconfigview, portal.publishers.ValueSource2 selectorSource, portal.publishers.Table table, portal.publishers.ValueSource2 currentSource, portal.publishers.ValueSource2 contextSource, portal.publishers.ValueSource2 limitSource, portal.publishers.ValueSource2 bonusSource)
    {
        selector = selectorSource;
        items = table;
        current = currentSource;
        context = contextSource;
        limit = limitSource;
        bonus = bonusSource;
    }

    private portal.publishers.Table items;
    private portal.publishers.ValueSource2 current;
    private portal.publishers.ValueSource2 context;
    private portal.publishers.ValueSource2 limit;
    private portal.publishers.ValueSource2 bonus;
    private portal.publishers.ValueSource2 selector;
}
