package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;

public final
class BufferPool
{
    private static Column contextNameColumn = MibDefinitions.licenseDetailsContextName;
    public static final Column PUBLIC_PUBLISHER = MibDefinitions.licenseDetailsMaxCapacity;
    private static Column usedCapacityColumn = new NamedColumn (false);
    public static final Column ENABLED_PUBLISHER = new NamedColumn (false);
    private static Column usedModulationColumn = new NamedColumn (false);
    private final Map buckets = new HashMap();
    private final ResourceState resourceState;

    /**
     * One bucket per context name; a repeated name keeps the last row.
     */
    public BufferPool (final Table table, final ComponentSource componentSource)
    {
        resourceState = componentSource.getProtectionTree();
        for (int i = 0; i < table.getRowCount(); ++ i)
        {
            final IndexedRow indexedRow = new IndexedRow (table, i);
            buckets.put (indexedRow.get (contextNameColumn), new ModulationCapacityKey (indexedRow));
        }
    }

    public static
    ValueSource2 createDataPublisher (final Scope scope)
    {
        final Table table;
        final ObjectBinding function;
        return new FunctionPublisher (new PublisherPairFactory (
            table = buildConfig (scope),
            function = new ObjectBinding (scope)),
            table,
            function);
    }

    public static
    Table buildConfig (final Scope scope)
    {
        // Queried with a 5000 limit, then three columns are replaced by typed capacity and
        // modulation views.
        final OverrideTable overrideTable;
        (overrideTable = new OverrideTable (scope.withFramework (ContextId.terminal).queryDefault (
            5000, true, false,
            new ObjectDef[] {
            MibDefinitions.licenseDetailsContextName,
            MibDefinitions.licenseCertCapabilitiesMaxCapacity,
            MibDefinitions.licenseDetailsMaxCapacity,
            MibDefinitions.licenseDetailsUsedCapacity,
            MibDefinitions.licenseDetailsMaxModulation,
            MibDefinitions.licenseDetailsUsedModulation })))
            .override (usedCapacityColumn, MibDefinitions.licenseDetailsUsedCapacity, CapacityType.capacityType);
        overrideTable.override (ENABLED_PUBLISHER, MibDefinitions.licenseDetailsMaxModulation, ModulationType.TYPE);
        overrideTable.override (usedModulationColumn, MibDefinitions.licenseDetailsUsedModulation, ModulationType.TYPE);
        return overrideTable;
    }

    /**
     * An invalid resource state yields Long.MAX_VALUE; the sum is kept in an int before widening.
     */
    public final
    long getTotalCapacity()
    {
        if (resourceState.isValid()); else
        {
            return Long.MAX_VALUE;
        }
        int n = 0;
        for (final ModulationCapacityKey next : (Collection<ModulationCapacityKey>) buckets.values())
        {
            n += DeviceInfo.getSize (next._maxCapacity);
        }
        return n;
    }

    public final
    boolean isCapacityHigh()
    {
        // Anything short of waiting and valid counts as high; after this both hold, so the else
        // below is never reached.
        if (resourceState.isWaiting() && resourceState.isValid());
        else
        {
            return true;
        }
        final int capacity;
        if (resourceState.isValid())
        {
            int n = 0;
            for (final ModulationCapacityKey modulationCapacityKey : (Collection<ModulationCapacityKey>) buckets.values())
            {
                n += DeviceInfo.getRowCount (modulationCapacityKey._maxCapacity);
            }
            capacity = n;
        }
        else
        {
            capacity = Integer.MAX_VALUE;
        }
        // High means at least 21 rows across all buckets.
        return 21 <= capacity;
    }

    /**
     * Whether the licence details are there to check capacity against.
     */
    public final
    boolean isAvailable()
    {
        return resourceState.isValid();
    }
}
