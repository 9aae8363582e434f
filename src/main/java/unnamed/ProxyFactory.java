/*
 * Column source that builds a RacCapacityCapablity table for a scope by joining the scope's
 * columns of that type with a SimpleTable2 for the same type into a CompositeTable, wrapping it in
 * a proxy, and handing that to ColumnReader with the scope's first capacity definition.
 */
package unnamed;

import syviza.definition.Tables;
import syviza.definition.Tables.RacCapacityCapablity;

final class ProxyFactory implements ColumnSource
{
    /**
     * Cached RacCapacityCapablity class, filled on first use by whichever inline check runs first.
     */
    private static Class componentType;
    
    /**
     * Both constructor arguments are ignored.
     */
    private ProxyFactory(final ColumnSources columnSources, final byte b) {
    }
    
    public final portal.publishers.Table getTable(final Scope scope) {
        // The ternary fills the cache on the first call and reuses it later; the same check
        // repeats inline for the two lookups below.
        final Class type = (ProxyFactory.componentType != null) ? ProxyFactory.componentType : (ProxyFactory.componentType = new Tables.RacCapacityCapablity[0].getClass().getComponentType());
        final Tables.RacCapacityCapablity[] capablitys = new Tables.RacCapacityCapablity[] { (Tables.RacCapacityCapablity)scope.findColumns((ProxyFactory.componentType != null) ? ProxyFactory.componentType : (ProxyFactory.componentType = new Tables.RacCapacityCapablity[0].getClass().getComponentType())), (Tables.RacCapacityCapablity)portal.publishers.SimpleTable2.columnsOf((ProxyFactory.componentType != null) ? ProxyFactory.componentType : (ProxyFactory.componentType = new Tables.RacCapacityCapablity[0].getClass().getComponentType())) };
        // The proxy type is the first interface of the first table's class, so that class must
        // implement at least one interface or indexing throws.
        return (Tables.RacCapacityCapablity)ColumnReader.createColumns(type, portal.publishers.TableProxyHandler.forTable(new portal.publishers.CompositeTable(capablitys), capablitys[0].getClass().getInterfaces()[0]), syviza.definition.MibDefinitions.capacityDefinition, scope.queryFirst(syviza.definition.MibDefinitions.capacityDefinition));
    }
    
    ProxyFactory(final ColumnSources columnSources) {
        this(columnSources, (byte)0);
    }
}
