package unnamed;

import syviza.definition.MibDefinitions;
import wmt.common.framework.UnitType;
import wmt.common.sensormodels.NetworkStatsModel;
import wmt.common.sensormodels.StatisticsModel;

/**
 * The performance channel of a unit's ports: one resource for each port of the unit (the IDU's
 * own kind of the unit on an IDU terminal), and for each one a sensor group read from the port's
 * record of the Ethernet statistics object.
 */
public final class PerfSourceFactory implements CollectionProvider {
    private final Scope scope;
    private final StatisticsModel model = new NetworkStatsModel();
    private final PerfResource[] resources;

    public PerfSourceFactory(Scope scope, UnitType unit, ResourceState resource) {
        this.scope = scope;
        Slot[] slots = Slot.baseSlotsFor(ComponentId.create(unit, resource.isReadable()));
        resources = new PerfResource[slots.length];
        for (int i = 0; i < slots.length; i++) {
            resources[i] = new PerfResource(slots[i], i);
        }
    }

    /** The ports, in the order of the sources. */
    public final PerfResource[] getResources() {
        return resources;
    }

    /** One sensor group for each port; the switcher is not needed. */
    public final SourceItem[] createSources(ContentSwitcher switcher) {
        SourceItem[] items = new SourceItem[resources.length];
        for (int i = 0; i < items.length; i++) {
            String title = resources[i].getTitle();
            items[i] = new SensorChannel(title, scope, resources[i].getIndex(), model,
                    MibDefinitions.ETHERNET_STATS, new DisplayLabel(i, title)).getResult();
        }
        return items;
    }

    public final SourceItem[] createItems(ContentSwitcher switcher) {
        return createSources(switcher);
    }

    /** The statistics model's description. */
    public final String getName() {
        return model.getDescription();
    }

    public final int getDetails() {
        return 0;
    }

    public final boolean hasButtonBar() {
        return true;
    }
}
