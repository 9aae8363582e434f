/*
 * Once the data source has loaded, rebuilds the owner's entries with one CompositeKey for each row
 * whose context resolves to a physical location, then hands a copy to the owner as its component
 * models. A row is skipped when its location is not found or when any of its values fails to read
 * or convert, so the published array can be shorter than the row count.
 */
package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompositeKey;
import unnamed.ModulationLookup;
import unnamed.Refreshable3;

import wmt.common.framework.ContextId;
import wmt.common.framework.PhysicalLocation;

import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class ListUpdateListener
  implements Refreshable3
{
  private EntryListModel owner;

  ListUpdateListener(EntryListModel paramEntryListModel)
  {
    this.owner = paramEntryListModel;
  }

  public final void getSources() {
    EntryListModel localEntryListModel = this.owner;

    if (!localEntryListModel.dataSource.isLoaded()) {
      return;
    }

    // Cleared before the loop, so a refresh replaces the list rather than appending; failed rows
    // drop out instead of keeping their older values.
    localEntryListModel.entries.clear();

    for (int i = 0; i < localEntryListModel.dataSource.getCount(); i++) {
      PhysicalLocation localPhysicalLocation;
      CapacityType localBandwidthValue1;
      CapacityType localBandwidthValue2;
      ModulationType localModulationType1;
      ModulationType localModulationType2;
      try {
        ContextId localContextId = (ContextId)localEntryListModel.dataSource.getValue(i, MibDefinitions.licenseDetailsContextName);
        localPhysicalLocation = localEntryListModel.lookupLocation(localContextId.toKey());
        if (localPhysicalLocation == null)
        {
          continue;
        }

        localBandwidthValue1 = (CapacityType)CapacityType.capacityType.forIndex(((Number)localEntryListModel.dataSource.getValue(i, MibDefinitions.licenseDetailsMaxCapacity)).intValue());

        localBandwidthValue2 = (CapacityType)CapacityType.capacityType.forIndex(((Number)localEntryListModel.dataSource.getValue(i, MibDefinitions.licenseDetailsUsedCapacity)).intValue());

        localModulationType1 = ModulationLookup.forIndex(((Number)localEntryListModel.dataSource.getValue(i, MibDefinitions.licenseDetailsMaxModulation)).intValue());

        localModulationType2 = ModulationLookup.forIndex(((Number)localEntryListModel.dataSource.getValue(i, MibDefinitions.licenseDetailsUsedModulation)).intValue());
      }
      catch (Exception localException) {
        // Any failure in this row's casts or lookups, such as a missing value causing a cast or
        // null error, is printed, and the row is skipped while the loop goes on.
        localException.printStackTrace();
        continue;
      }

      localEntryListModel.entries.add(new CompositeKey(localPhysicalLocation, true, localBandwidthValue1, localModulationType1, localBandwidthValue2, localModulationType2));
    }


    List localList = null;
    // The copy is taken while holding the owner's monitor, so the array passed on is a snapshot of
    // the list at that moment.
    synchronized (localEntryListModel) {
      localList = new ArrayList(localEntryListModel.entries);
    }

    localEntryListModel.setComponentModels((CompositeKey[])localList.toArray(new CompositeKey[0]));
  }
}
