/*
 * Evaluator that passes each scope, together with the attribute model fixed at construction, to
 * CalcBuilders and returns the attribute filter it builds.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.ValueEvaluator;
import unnamed.CalcBuilders;
import unnamed.ReportTableModel;

final class AttributeFilterGetter implements ValueEvaluator {
  private ReportTableModel attribute;

  AttributeFilterGetter(LinkPluginConfigView owner, ReportTableModel attribute) {
    this.attribute = attribute;
  }

  public final Object evaluate(Scope scope) {
    return CalcBuilders.getAttributeFilter(scope, attribute);
  }
}
