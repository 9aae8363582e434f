/*
 * Holds the unit type, Swing component and value source for one row of a grid panel; the builder
 * argument is not stored.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;

final class ComponentBinding {
  public ComponentBinding(GridPanelBuilder rowinfo, UnitType units, JComponent component, ValueSource2 valuesource) {
    value = valuesource;
    binding = units;
    this.component = component;
  }

  public ValueSource2 value;
  UnitType binding;
  JComponent component;
}
