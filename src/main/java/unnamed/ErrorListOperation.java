/*
 * Produces one TypeEntry per row of a support-status table and attaches a localized reason when a
 * row is NOT_SUPPORTED or LIMITED. Its operands are the overridden table plus the condition and
 * mapping flags of a ReportTableModel. operate reads all three, and inverse does nothing, so the
 * value cannot be written back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.OverrideTable;
import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.FlagState;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class ErrorListOperation extends ValueSetOperand
{
    private final Table selection;

    private final ValueSource2 conditionFlag;
    private final ValueSource2 mappingFlag;

    public ErrorListOperation(final Scope $context)
    {
        super($context.getContext().getKey());
        final OverrideTable rows = new OverrideTable($context.queryList(new ObjectDef[] { MibDefinitions.supportStatus }));
        // operate reads each row through TRUE_PUBLISHER, the same key registered here together
        // with FlagState.DEFAULT.
        rows.setOverride(PublisherFactory9.TRUE_PUBLISHER, MibDefinitions.supportStatus, FlagState.DEFAULT);
        selection = rows;
        final ReportTableModel dataModel = new ReportTableModel($context);
        conditionFlag = dataModel.getConditionFlag();
        mappingFlag = dataModel.getMappingFlag();
    }

    @Override
	public final PublishedValue2[] getOperands()
    {
        return new PublishedValue2[] { selection, conditionFlag, mappingFlag };
    }

    public final void inverse(final Object $edited)
    {
    }

    @Override
	public final Object operate()
    {
        final List<TypeEntry> errors = new ArrayList<TypeEntry>();
        for (int row = 0; row < this.selection.getRowCount(); row++)
        {
        	final FlagState result;
            // Only these two states can carry a message; all others get a bare entry, so the list
            // always has exactly one entry per row.
            if ((result = (FlagState)this.selection.getValue(row, PublisherFactory9.TRUE_PUBLISHER)) == FlagState.NOT_SUPPORTED
                    || result == FlagState.LIMITED)
            {
                // The flags are unboxed, so they must hold Booleans whenever a failing row exists.
                // The condition flag is checked first, so when both flags are true the adaptive
                // modulation message wins.
                if ((Boolean)this.conditionFlag.getValue())
                {
                    errors.add(new TypeEntry(result, LocalizedText.notSupportedAdaptiveModulation.format()));
                }
                else if ((Boolean)this.mappingFlag.getValue())
                {
                    errors.add(new TypeEntry(result, LocalizedText.notSupportedArtMode.format()));
                }
                else
                {
                    errors.add(new TypeEntry(result));
                }
            }
            else
            {
                errors.add(new TypeEntry(result));
            }
        }
        return errors;
    }
}
