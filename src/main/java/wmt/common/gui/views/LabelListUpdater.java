/*
 * Rebuilds the problem indicator bar from a published list of ProblemIndicator items, one JLabel
 * with text and tooltip per item, and skips the rebuild when the list equals the last one shown.
 */
package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import unnamed.Refreshable3;

final class LabelListUpdater implements Refreshable3
{
    public final void getSources()
    {
        if (source.hasValue())
        {
            // lastItems holds its own copy of the elements, so an equal list means the bar already
            // matches and no relayout happens.
            if (lastItems.equals(source.getValue()))
                return;
            lastItems.clear();
            lastItems.addAll((Collection)source.getValue());
            owner.indicatorBar.removeAll();
            wmt.common.framework.ProblemIndicator indicator;
            JLabel label;
            for (Iterator iterator = ((List)source.getValue()).iterator(); iterator.hasNext(); owner.indicatorBar.add(label))
            {
                indicator = (wmt.common.framework.ProblemIndicator)iterator.next();
                label = new JLabel(indicator.getText());
                label.setToolTipText(indicator.getToolTip());
            }

        } else
        {
            // With no value the bar is treated as empty; if it already is, nothing is removed or
            // revalidated.
            if (lastItems.equals(new ArrayList()))
                return;
            lastItems.clear();
            owner.indicatorBar.removeAll();
        }
        // Reached only after a change, so the panel lays out the new set of labels.
        owner.revalidate();
    }

    LabelListUpdater(ProblemIndicatorPanel problemindicatorpanel, portal.publishers.ValueSource2 dd)
    {
        owner = problemindicatorpanel;
        source = dd;
        lastItems = new ArrayList();
    }

    private List lastItems;
    private portal.publishers.ValueSource2 source;
    private ProblemIndicatorPanel owner;
}
