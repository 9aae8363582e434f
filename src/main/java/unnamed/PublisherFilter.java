/*
 * Accepts a ValueTable only when its ENABLED_KEY entry is true; the details panel argument is
 * ignored.
 */
package unnamed;

import portal.publishers.ValueTable;

import wmt.common.gui.views.DetailsPanel;

final class PublisherFilter implements ObjectFilter
{
    PublisherFilter(final DetailsPanel detailsPanel1)
    {
    }

    public final boolean applies(final Object target)
    {
        ValueTable table = (ValueTable)target;

        // A missing or non-Boolean entry throws.
        return ((Boolean)table.getValue(DetailsPanel.ENABLED_KEY)).booleanValue();
    }
}
