/*
 * Evaluates to CalcBuilders.forModel for the given scope and the report table model fixed at
 * construction; the view argument is not kept.
 */
package wmt.common.gui.views;

import unnamed.ReportTableModel;
import unnamed.Scope;
import unnamed.ValueEvaluator;
import unnamed.CalcBuilders;

final class ModelEvaluator implements ValueEvaluator
{
    public final Object evaluate(Scope scope)
    {
        return CalcBuilders.forModel(scope, model);
    }

    ModelEvaluator(LinkPluginConfigView linkpluginconfigview, ReportTableModel reporttablemodel)
    {
        model = reporttablemodel;
    }

    private ReportTableModel model;
}
