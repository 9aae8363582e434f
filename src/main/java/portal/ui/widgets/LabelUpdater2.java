/*
 * Refresh callback for a DeferredField: an empty source makes it call showPlaceholder, and a
 * present value enables the label and shows that value through the field's format.
 */
package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class LabelUpdater2
    implements Refreshable3
{

    private ValueSource2 source;
    private DeferredField owner;

    LabelUpdater2(DeferredField deferredfield, ValueSource2 valuesource2)
    {
        owner = deferredfield;
        source = valuesource2;
    }

    public final void getSources()
    {
        if(!source.hasValue())
        {
            owner.showPlaceholder();
            return;
        }
        owner.label.setEnabled(true);
        owner.label.setText(owner.format.format(source.getValue()));
    }
}
