/*
 * Evaluator that returns whatever default value CalcBuilders derives from the scope it is given.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.ValueEvaluator;
import unnamed.CalcBuilders;

final class DefaultValueGetter implements ValueEvaluator {
  DefaultValueGetter(LinkPluginConfigView owner) {

  }

  public final Object evaluate(Scope scope) {
    return CalcBuilders.getDefaultValue(scope);
  }
}
