/*
 * Evaluator that passes each scope, with the attribute model captured at construction, to
 * CalcBuilders and returns what getAttribute yields for them.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.ValueEvaluator;
import unnamed.CalcBuilders;
import unnamed.ReportTableModel;

final class AttributeGetter implements ValueEvaluator {
  private ReportTableModel attribute;

  AttributeGetter(LinkPluginConfigView owner, ReportTableModel attribute) {
    this.attribute = attribute;
  }

  public final Object evaluate(Scope scope) {
    return CalcBuilders.getAttribute(scope, attribute);
  }
}
