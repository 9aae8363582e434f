/*
 * Shows a published Severity on the panel's label as its display name, with the icon and tooltip
 * of the matching entry in actionsByCategory. Severities that have no entry, and the no-value
 * case, use the INDETERMINATE entry.
 */
package wmt.common.gui.views;

import unnamed.IconTextPair;
import unnamed.Refreshable3;

final class StatusIconUpdater implements Refreshable3
{
    public final void getSources()
    {
        IconTextPair icon = null;
        // The value is used both as the map key and, cast to Severity, for the text, so the source
        // must publish a Severity.
        if (source.hasValue())
        {
            if (owner.actionsByCategory.containsKey(source.getValue()))
            {
                icon = (IconTextPair)owner.actionsByCategory.get(source.getValue());
            } else
            {
                icon = (IconTextPair)owner.actionsByCategory.get(wmt.common.framework.Severity.INDETERMINATE);
            }
            // The text follows the actual severity even when its icon came from the INDETERMINATE
            // fallback.
            wmt.common.framework.Severity category = (wmt.common.framework.Severity)source.getValue();
            owner.emptyLabel.setText(category.getDisplayName());
        } else
        {
            icon = (IconTextPair)owner.actionsByCategory.get(wmt.common.framework.Severity.INDETERMINATE);
            owner.emptyLabel.setText(wmt.common.framework.Severity.INDETERMINATE.getDisplayName());
        }
        // The map must hold an INDETERMINATE entry; with assertions enabled for
        // ProblemIndicatorPanel, a missing icon raises AssertionError.
        if (!assertionsDisabled && icon == null)
        {
            throw new AssertionError();
        } else
        {
            owner.emptyLabel.setIcon(icon.getIcon());
            owner.emptyLabel.setToolTipText(icon.getText());
            return;
        }
    }

    StatusIconUpdater(ProblemIndicatorPanel problemindicatorpanel, portal.publishers.ValueSource2 dd)
    {
        owner = problemindicatorpanel;
        source = dd;
    }

    private static final boolean assertionsDisabled;
    private static final Class cachedClass;
    private portal.publishers.ValueSource2 source;
    private ProblemIndicatorPanel owner;

    // Assertions follow the status setting of the owning panel class
    static 
    {
        cachedClass = new ProblemIndicatorPanel[0].getClass().getComponentType();
        assertionsDisabled = !cachedClass.desiredAssertionStatus();
    }
}
