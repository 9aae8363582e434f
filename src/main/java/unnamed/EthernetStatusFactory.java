/*
 * Builds a ChooserTable for the scope that is driven by the scope's ethernet unit value. It
 * chooses between a policer table limited to three policer definitions and a parameter table
 * assembled from the scope's protocol, constant, limit, sensor, VLAN and port publishers.
 */
package unnamed;

import portal.config.ethernet.ce.EthernetPolicers;
import portal.config.ethernet.ce.PolicerTableModel;
import portal.publishers.ChooserTable;
import portal.publishers.CombinedTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;

final class EthernetStatusFactory
    implements ColumnSource
{

    public final Table getTable(Scope scope)
    {
        ValueSource2 selector = Factories.valueFor(scope, UnitType.ethernet);
        // Each call builds new tables; nothing is kept between calls.
        return new ChooserTable(selector, new CombinedTable(new PolicerTableModel(EthernetPolicers.createPolicers(scope), scope.select(EthernetPolicers.getDefinitions(), new ObjectDef[] {
            ObjectDefs.firstPolicerDef, ObjectDefs.secondPolicerDef, ObjectDefs.thirdPolicerDef
        }))), new CombinedTable(new ParameterTable(ProtocolPublishers.gatedPublisher(scope), PublisherConstants.create(scope), ParameterTable.getPortLimits(scope), ParameterTable.getChannelLimits(scope), SensorPublisherSet.create(scope).getOutputs(), VlanChooser.buildChooser(scope), PortTableFactory.fromScope(scope))));
    }
}
