package unnamed;

import syviza.definition.ObjectDef;
import wmt.common.sensormodels.StatisticsModel;

/**
 * A channel of a performance panel list built from a packed statistics object: one sensor group
 * for each record category of the statistics model, each read from the object at its own index
 * and titled after the model. The statistic type is not kept.
 */
public final class ObjectCollectionProvider implements CollectionProvider {
    private final Scope scope;
    private final StatisticsModel model;
    private final ObjectDef definition;

    public ObjectCollectionProvider(Scope scope, StatisticsModel model, ObjectDef definition, DisplayLabel type) {
        this.scope = scope;
        this.model = model;
        this.definition = definition;
    }

    /** One sensor group for each record category; the switcher is not needed. */
    public final SourceItem[] createItems(ContentSwitcher switcher) {
        SourceItem[] items = new SourceItem[model.getCategoryCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = new SensorChannel(getTitle(), scope, i, model, definition, new DisplayLabel(i, getTitle())).getResult();
        }
        return items;
    }

    /** The same groups as createItems. */
    public final SourceItem[] createObjects(ContentSwitcher switcher) {
        return createItems(switcher);
    }

    public final String getName() {
        return getTitle();
    }

    /** The statistics model's description. */
    public final String getTitle() {
        return model.getDescription();
    }

    /** Offered first among the channels. */
    public final int getDetails() {
        return getPriority();
    }

    public final int getPriority() {
        return 0;
    }

    public final boolean hasButtonBar() {
        return true;
    }
}
