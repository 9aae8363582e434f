/*
 * Configures a Callback table form with columns for ParameterTable's lockedFlag, enabledFlag,
 * optional activeFlag, requiredFlag, nameKey, limitFlag and thresholdFlag. update builds a fresh
 * table from a Scope and hands it to the form. Passing true to the constructor drops the active
 * column; the order of the remaining columns is fixed.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.Table;
import portal.ui.widgets.ComponentProvider;

public final class SettingsPanel10
    implements ComponentProvider
{

    public SettingsPanel10(boolean hideActiveColumn)
    {
        form = new Callback();
        // disableFirst is applied to the locked, active and required columns.
        form.addColumn(disableFirst(new EditableTableCell(Messages.lockedColumnTitle.join(new String[0]), ParameterTable.lockedFlag, false)));
        form.addSizedColumn(new EditableTableCell(Messages.enabledColumnTitle.join(new String[0]), ParameterTable.enabledFlag, false), 75, ConstantValue.columnDefault);
        if(!hideActiveColumn)
            form.addColumn(disableFirst(new RenderedColumn2(Messages.activeColumnTitle.join(new String[0]), ParameterTable.activeFlag)));
        form.addColumn(disableFirst(new RenderedColumn2(LocalizedText.rwprEnabled.join(new String[0]), ParameterTable.requiredFlag)));
        form.addColumn(new EditableTableCell(LocalizedText.nameTitle.join(new String[0]), ParameterTable.nameKey, new AlwaysAcceptFilter2()));
        // Cost accepts 0 to 1000000 and priority 0 to 255, each in a column 75 wide.
        form.addSizedColumn(new DecimalColumnEditor(LocalizedText.rwprCost.join(new String[0]), ParameterTable.limitFlag, 0, 1000000), 75, ConstantValue.columnDefault);
        form.addSizedColumn(new DecimalColumnEditor(LocalizedText.rwprPriority.join(new String[0]), ParameterTable.thresholdFlag, 0, 255, ParameterTable.formatRange(false)), 75, ConstantValue.columnDefault);
        // Six rows are visible; filtering goes through ApplicabilityFilter3, which receives this
        // panel.
        form.setVisibleRows(new ConstantValue(6));
        form.setFilter(new ApplicabilityFilter3(this));
    }

    /**
     * Changes the descriptor in place and returns the same object, so it can wrap a constructor
     * call inline.
     */
    private static ColumnDescriptor disableFirst(ColumnDescriptor column)
    {
        column.withSort(0, false);
        return column;
    }

    public final void update(Scope scope)
    {
        // Each call replaces the form's table with a newly built one.
        Table table = ParameterTable.createColumn(scope);
        form.setTable(table);
    }

    public final JComponent getComponent()
    {
        return form.getComponent();
    }

    private final Callback form;
}
