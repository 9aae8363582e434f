package wmt.common.components;

import unnamed.EventOIDResolver;
import unnamed.ObjectDefinitionRegistry;
import unnamed.Scope;
import unnamed.ServiceBase;

import syviza.definition.MibDefinitions;

import wmt.common.framework.DataSource;
import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.EventOID;

/**
 * The alarm definitions a terminal uses: it resolves an event identifier to the definition the
 * loaded object definitions give it, and is ready once the terminal's list of known events has
 * been read.
 */
public final class EventLookupModel extends ServiceBase implements EventOIDResolver {

    public EventLookupModel(DataSource context, Scope scope) {
        super(context);
        addItems(scope.queryList(MibDefinitions.eventName));
    }

    /** The definition of the event, or null for an event that no definition names. */
    public final AlarmDefinition resolve(EventOID eventOID) {
        Object definition = ObjectDefinitionRegistry.getInstance().getEventObject(eventOID);
        return definition instanceof AlarmDefinition ? (AlarmDefinition) definition : null;
    }
}
