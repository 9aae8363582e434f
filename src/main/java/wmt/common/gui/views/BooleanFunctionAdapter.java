/*
 * Adapts the inherited OR operator so an untyped two-operand evaluate call casts both operands to
 * Boolean and reuses the same or implementation.
 */
package wmt.common.gui.views;

import portal.publishers.BooleanOrOperator;

import wmt.common.framework.PropertyKey;

final class BooleanFunctionAdapter extends BooleanOrOperator
{
  BooleanFunctionAdapter(LinkPluginConfigView view)
  {
  }

  public final Boolean or(PropertyKey context, Boolean left, Boolean right)
  {
    return super.or(context, left, right);
  }

  public final Object evaluate(PropertyKey context, Object left, Object right)
  {
    return super.or(context, (Boolean)left, (Boolean)right);
  }
}
