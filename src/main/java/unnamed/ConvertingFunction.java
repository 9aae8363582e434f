/*
 * Converts a SoftwareLoadControl into a LedPanelStatus from its status; any other input throws
 * ClassCastException.
 */
package unnamed;

import portal.publishers.Transformer2;
import syviza.definition.SoftwareLoadControl;

final class ConvertingFunction implements Transformer2
{
  public final Object transform(Object obj)
  {
    SoftwareLoadControl ol = (SoftwareLoadControl)obj;
    return wmt.common.framework.LedPanelStatus.fromMibStatus(ol.getStatus());
  }
}
