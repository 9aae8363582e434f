/*
 * Builds the module table for one circuit key. The key is wrapped as a constant value, and a
 * reader is fed with that value plus the scope's circuit table, display map, settings and
 * connection sources. CombinedTable.create receives that reader together with the interface class,
 * and its result is cast to the interface.
 */
package portal.config.circuits.table;

import portal.publishers.CombinedTable;
import portal.publishers.ConstantValue;

import unnamed.CircuitBuilder;
import unnamed.CircuitKey;
import unnamed.PortInfo;
import unnamed.Scope;
import unnamed.SynchChannels;

public final class MultiCastCircuitModuleTableFactory
{
    // lazily resolved class of the table interface
    private static Class tableInterface;
    
    public static MultiCastCircuitModuleTable createTable(final Scope cm, final CircuitKey circuitKey) {
        final ConstantValue constantValue = new ConstantValue(circuitKey, (byte)0);
        Class class1;
        if ((class1 = MultiCastCircuitModuleTableFactory.tableInterface) == null) {
            // The component type of an empty array gives the interface's Class, which is cached
            // after first use.
            class1 = new MultiCastCircuitModuleTable[0].getClass().getComponentType();
            MultiCastCircuitModuleTableFactory.tableInterface = class1;
        }
        return (MultiCastCircuitModuleTable)CombinedTable.create(class1, new MultiCastCircuitModuleTableReader(constantValue, CircuitBuilder.createCircuitTable(cm), PortInfo.createDisplayMap(cm), SynchChannels.createSettingsSource(cm), SynchChannels.createConnectionSource(cm)));
    }
}
