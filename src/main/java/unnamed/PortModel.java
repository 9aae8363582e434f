/*
 * Answers port queries for a context: the port indexes, a display name and an interface type, all
 * read from an AuxPortTable built from a Scope, with names taken from a ServiceGroup. The port
 * table, the monitored model and the service are each registered through addModel. A listener on
 * the monitored model passes its changes on to this model's own listeners.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.MonitoredModel;

/**
 * Provides NCC port information.
 */
public final class PortModel extends ServiceBase implements ChannelService {
    private final AuxPortTable portTable;
    private final MonitoredModel monitored;
    private final static NetworkMode[] ALL_STATES = { NetworkMode.STANDARD,
        NetworkMode.NMS_TYPE };
    private final static NetworkMode[] FIRST_STATE = { NetworkMode.STANDARD };

    private ServiceGroup service;

    /**
     * Create an active model.
     * 
     * @param hierarchy the scope used to create the port table
     * @param model the monitored model
     * @param serviceModel the service providing target records
     * @param name the definition of this model
     */
    public PortModel(Scope hierarchy, MonitoredModel model,
            ServiceGroup serviceModel, DataSource name) {
        // The definition is passed up, and the second argument is null.
        super(name, null);
        
        // Only the monitored model is checked for null here; the scope goes straight to
        // AuxPortTable.create.
        ContextValidator.requireNonNull(model);
        portTable = AuxPortTable.create(hierarchy);

        this.monitored = model;

        addModel(portTable);

        this.service = serviceModel;

        addServiceDependencies(monitored);
        addServiceDependencies(service);
        // The listener is added last, after monitored is assigned, so the identity check in
        // onMonitoredModelChange always has a model to compare against.
        addMonitoredModel(monitored);
    }

    public final int[] getPortIndexes(String contextId) {
        return portTable.findPorts(ContextId.fromString(contextId));
    }

    public final String getPortName(String contextId, int portIndex) {
        // A port missing from the table throws before any name is built, so the service lookup
        // runs only for ports that exist.
        if (portTable.findPort(ContextId.fromString(contextId), portIndex) == null) {
            throw new IllegalArgumentException("ContextID " + contextId
                    + " Port " + portIndex + " is not connected to NCC");
        }

        // Example: a service ID "R1" and port 3 give "R1", then the localized padded text, then "
        // 3".
        return service.getServiceByName(contextId).getID() + LocalizedText.portPadded.format(new String[0]) + " "
                + portIndex;
    }

    public final InterfaceType getPortType(String contextId, int portIndex) {

        // Codes 1 to 6 map in order to ROW_13 to ROW_18, so 4 gives ROW_16. Any other code,
        // including 0, falls through to the exception.
        int type = portTable.getNmsPort(ContextId.fromString(contextId), portIndex);

        switch (type) {
        case 1:
            return InterfaceType.ROW_13;
        case 2:
            return InterfaceType.ROW_14;
        case 3:
            return InterfaceType.ROW_15;
        case 4:
            return InterfaceType.ROW_16;
        case 5:
            return InterfaceType.ROW_17;
        case 6:
            return InterfaceType.ROW_18;
        default:
            break;
        }

        throw new IllegalArgumentException("Unknown NCC Port");
    }

    /** Records a model that this service depends on. */
    private void addServiceDependencies(MonitoredModel model) {
        addModel(model);
    }

    /** Watches a model, so that each change it reports reaches onMonitoredModelChange. */
    private void addMonitoredModel(MonitoredModel model) {
        model.addModelChangeListener(new wmt.common.framework.ModelChangeListener() {
            public void modelChanged(ModelEvent event) {
                onMonitoredModelChange(event);
            }
        });
    }

    protected final void onMonitoredModelChange(ModelEvent change) {
        // Only events whose source is the monitored model itself are forwarded; any other source
        // is ignored.
        if (change.getSource() == monitored)
        {
            notifyModelChangeListeners();
        }
    }
}
