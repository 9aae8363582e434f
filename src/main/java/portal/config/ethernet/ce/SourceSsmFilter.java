/*
 * Decides whether a row-and-column pair applies for SSM settings. An empty cell never applies.
 * When the row has a hidden sink flag, the forced QL column applies only if the flag is true and
 * SSM transmit is not DISABLE. The SSM enable column then applies only if the flag is true, and
 * everything else applies.
 */
package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.ValueTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.NetSyncSourceSsmTransmit;

final class SourceSsmFilter implements ObjectFilter
{
  private SynchEthPanel.NetSyncConfigAndSource netSyncConfig;

  SourceSsmFilter(SynchEthPanel synchEthPanel,
      SynchEthPanel.NetSyncConfigAndSource netSyncConfig)
  {
    this.netSyncConfig = netSyncConfig;
  }

  public boolean applies(Object precursor)
  {
    // The precursor must be a Pair of a ValueTable and a Column.
    Pair p = (Pair) precursor;
    if (((ValueTable) p._x).getValue((Column) p._y) == null)
    {
      return false;
    }
    if (((ValueTable) p._x).getValue(SynchEthPanel.hiddenSink) != null)
    {
      boolean isQl = ((Boolean) ((ValueTable) p._x)
          .getValue(SynchEthPanel.hiddenSink)).booleanValue();
      if (((Column) p._y).equals(netSyncConfig.sourceSsmForcedQl()))
      {
        return isQl && !NetSyncSourceSsmTransmit.DISABLE.equals(((ValueTable) p._x)
            .getValue(netSyncConfig.sourceSsmEnable()));
      }
      if (((Column) p._y).equals(netSyncConfig.sourceSsmEnable()))
      {
        return isQl;
      }
    }
    return true;
  }
}
