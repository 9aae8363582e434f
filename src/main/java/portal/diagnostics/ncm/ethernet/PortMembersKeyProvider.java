/*
 * Supplies key rows for the MAC address join by asking the scope for the distinct values of the
 * MAC address definition; MacAddressTablePanel passes it to JoinedTable.createFromSource.
 */
package portal.diagnostics.ncm.ethernet;

import unnamed.Scope;
import unnamed.ValueEvaluator;

import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitions;

final class PortMembersKeyProvider implements ValueEvaluator {
    public final Object evaluate(Scope scope) {
        return scope.queryDistinct(new ObjectDef[]{ObjectDefinitions.macAddress});
    }
}
