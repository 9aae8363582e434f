/*
 * Lists the SSM quality levels offered for the current SSM option. none is always offered, codes
 * below 256 only under option I, and all other codes only under option II.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import syviza.definition.NetSyncSsmQl;
import syviza.definition.SsmOptionType;

final class ProfileFilter implements Evaluator2
{
  private ValueSource2 source;

  ProfileFilter(SynchEthPanel synchEthPanel, ValueSource2 source)
  {
    this.source = source;
  }

  public Object evaluate(ValueSource2[] sources)
  {
    List values = new ArrayList();
    // The order follows the descriptor's collection, and the option is read again for each value.
    for (Iterator enums = NetSyncSsmQl.descriptor.asCollection().iterator(); enums
        .hasNext();)
    {
      NetSyncSsmQl val = (NetSyncSsmQl) enums.next();
      if (val == NetSyncSsmQl.none)
      {
        values.add(val);
      }
      else if (val.getCode() < 256)
      {
        // option I
        if (SsmOptionType.optionI.equals(source.getValue()))
        {
          values.add(val);
        }
      }
      else if (SsmOptionType.optionII.equals(source.getValue()))
      {
        values.add(val);
      }
    }
    return values;
  }
}
