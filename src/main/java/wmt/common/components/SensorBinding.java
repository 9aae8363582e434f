package wmt.common.components;

import unnamed.ConjunctionModel;
import unnamed.ToggleCheck;

import wmt.common.framework.ValidatedModel;
import wmt.common.sensormodels.DoubleValueInterface;

/**
 * Holds the models of a <code>ConjunctionModel</code>:
 * a toggle and a minimum and maximum value.
 */
public final class SensorBinding
{
  /**
   * The toggle model.
   */
  ToggleCheck source;
  /**
   * The minimum value model.
   */
  DoubleValueInterface minValue;
  /**
   * The maximum value model.
   */
  DoubleValueInterface maxValue;
  /**
   * Set once <code>bind</code> has been called.
   */
  private boolean bound = false;

  /**
   * Takes the toggle, minimum and maximum models from the given model.
   *
   * @param efConjModel a <code>ConjunctionModel</code> value
   */
  public final void bind(ConjunctionModel efConjModel) {
    // Marked bound before the casts, so a failing cast still leaves isBound true.
    this.bound = true;
    ValidatedModel[] rows = efConjModel.getModels();
    // Index order is fixed: toggle first, then minimum, then maximum; fewer than three models
    // throws.
    this.source   = (ToggleCheck)rows[0];
    this.minValue   = (DoubleValueInterface)rows[1];
    this.maxValue   = (DoubleValueInterface)rows[2];
  }

  /**
   * Indicates whether this <code>SensorBinding</code>
   * has been bound.
   * @return whether <code>bind</code> has been called.
   * @see #bind
   */
  public final boolean isBound() {
    return bound;
  }
}
