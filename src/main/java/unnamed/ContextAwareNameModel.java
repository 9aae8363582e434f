package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.Location;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.NameProvider;

/**
 * The naming model of a terminal: it gives components their names from the logical and physical
 * component names and the terminal's identity. Its static helpers build the texts shown for a
 * name and tell whether a model event concerns a given location. As a service it is ready once the
 * logical names, the physical names and the identity are.
 */
public final class ContextAwareNameModel extends ServiceBase implements NameProvider {
    /**
     * Property of a model event that holds the location the event concerns; an event without it
     * concerns every location.
     */
    public static final String LOCATION_KEY = "location";

    private final NameProvider logicalNames;
    private final NameProvider physicalNames;
    private final NamedDescribed identity;

    public ContextAwareNameModel(DataSource context, NameProvider logicalNames, NameProvider physicalNames,
            NamedDescribed identity) {
        super(context);
        this.logicalNames = logicalNames;
        this.physicalNames = physicalNames;
        this.identity = identity;
        addServiceDependencies(logicalNames, physicalNames, identity);
    }

    /**
     * The logical name the user gave the location, or its physical name when it has none.
     */
    public final String getName4(ContextId location) {
        return decorateName(this.logicalNames.getName4(location), this.physicalNames.getName4(location));
    }

    /**
     * Both names joined by a dash; when one is missing or empty, the other alone.
     */
    public static String joinName(String first, String second) {
        if (first == null || first.length() == 0) {
            return second == null ? "" : second;
        }
        if (second == null || second.length() == 0) {
            return first;
        }
        return first + " - " + second;
    }

    /**
     * The custom name of a component, or its id when it has none.
     */
    public static String decorateName(String customName, String id) {
        if (customName == null || customName.trim().length() == 0) {
            return id;
        }
        return customName;
    }

    public static boolean matchesContext(ModelEvent event, Location location) {
        Object concerned = event.get(LOCATION_KEY);
        return concerned == null || concerned.equals(location);
    }
}
