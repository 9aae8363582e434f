/*
 * Evaluator that returns the item value CalcBuilders extracts from whatever scope it is given.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.ValueEvaluator;
import unnamed.CalcBuilders;

final class ItemValueGetter implements ValueEvaluator {
  ItemValueGetter(LinkPluginConfigView owner) {

  }

  public final Object evaluate(Scope scope) {
    return CalcBuilders.getItemValue(scope);
  }
}
