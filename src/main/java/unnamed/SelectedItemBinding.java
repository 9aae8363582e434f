/*
 * Binds a routing type to the second value source: evaluate reads it and apply writes it, so both
 * need at least two sources.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SelectedItemBinding
    implements Applier, Evaluator2
{

  SelectedItemBinding(MultilinkSettingsPanel multilinksettingspanel)
  {
    owner = multilinksettingspanel;
  }

  public final Object evaluate(ValueSource2[] adatadesignator)
  {
    return (RoutingType)adatadesignator[1].getValue();
  }

  public final void apply(Object obj, ValueSource2[] adatadesignator)
  {
    RoutingType routingtype = (RoutingType)obj;
    ValueSource2 dd = adatadesignator[1];
    // Choosing VID_ROUTING enables every row on the owner panel before the new type reaches the
    // source.
    if (routingtype.equals(RoutingType.VID_ROUTING))
      MultilinkSettingsPanel.enableAllRows(owner);
    dd.matches(routingtype);
  }

  private MultilinkSettingsPanel owner;
}
