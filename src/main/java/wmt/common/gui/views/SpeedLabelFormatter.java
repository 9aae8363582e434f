/*
 * Produces the speed label for one list entry: a fixed unit string while the enabled source is
 * true, otherwise a formatted message built from the entry at _index, or an empty string when the
 * list is too short.
 */
package wmt.common.gui.views;

import java.util.List;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.DataWrapper;
import unnamed.Messages;

final class SpeedLabelFormatter
    implements Evaluator2
{
    SpeedLabelFormatter(LinkConfigPanel owner, ValueSource2 enabledSource, ValueSource2 listSource, int index, ValueSource2 converterSource)
    {
        _enabledSource = enabledSource;
        _listSource = listSource;
        _index = index;
        _converterSource = converterSource;
    }

    public final Object evaluate(ValueSource2 avaluesource2[])
    {
        if(((Boolean)_enabledSource.getValue()).booleanValue())
            return "Mbps";
        // The index has to be below the list size; e.g. index 2 on a two-element list gives an
        // empty string.
        if(((List)_listSource.getValue()).size() > _index)
        {
            long l = ((Long)((List)_listSource.getValue()).get(_index)).longValue();
            // The same Long fills both message slots as strings: first converted by the current
            // DataWrapper, then turned into whole units by DppPanel.toWholeUnits.
            return Messages.speedFormat.format(new String[] {
                String.valueOf(((DataWrapper)_converterSource.getValue()).convert(l)), String.valueOf(DppPanel.toWholeUnits(l))
            });
        } else
        {
            return "";
        }
    }

    private ValueSource2 _enabledSource;
    private ValueSource2 _listSource;
    private int _index;
    private ValueSource2 _converterSource;
}
