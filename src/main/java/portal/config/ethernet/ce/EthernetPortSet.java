package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import unnamed.ComponentId;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PortEntry;
import unnamed.PreferenceStore;
import unnamed.ObjectRule;

/**
 * Objects of this class represent a set of unique ports.
 *
 */
public final class EthernetPortSet implements ObjectRule {
    private final Set ports = new HashSet();

    public static final BufferProfileFactoryAdapter DEFAULT_RULE =
        new BufferProfileFactoryAdapter(new EthernetPortSet());

    public static final PreferenceStore portSetStore = new PreferenceStore(
        wmt.common.app.AppPreferences.getPortSetNode(), DEFAULT_RULE);

    public static final PreferenceStore portOnlySetStore = new PreferenceStore(
        wmt.common.app.AppPreferences.getPortOnlySetNode(), DEFAULT_RULE);

    public static final PreferenceStore portOnlySetAllStore = new PreferenceStore(
        wmt.common.app.AppPreferences.getPortOnlySetAllNode(), DEFAULT_RULE);

    /** The port sets that may hold channels too. */
    public static final PreferenceStore WITH_CHANNELS = portSetStore;

    /** The port sets of ports alone. */
    public static final PreferenceStore WITHOUT_CHANNELS = portOnlySetStore;

    /** The port sets the policer rules choose from: ports alone, every port set offered. */
    public static final PreferenceStore policyS = portOnlySetAllStore;

    static {
        portSetStore.putMap(ComponentId.DAC_GEv3, buildRules(ComponentId.DAC_GEv3));
        portSetStore.putMap(ComponentId.PROTECTED_ETH_FUNCTION,
            buildRules(ComponentId.PROTECTED_ETH_FUNCTION));

        portSetStore.putMap(ComponentId.IDU_GEv3, buildRules(ComponentId.IDU_GEv3));

        portOnlySetStore.putMap(ComponentId.DAC_GEv3, emptyRules());
        portOnlySetStore.putMap(ComponentId.PROTECTED_ETH_FUNCTION, emptyRules());
        portOnlySetStore.putMap(ComponentId.IDU_GEv3, emptyRules());

        portOnlySetAllStore.putMap(ComponentId.DAC_GEv3, fullRules(ComponentId.DAC_GEv3));
        portOnlySetAllStore.putMap(ComponentId.PROTECTED_ETH_FUNCTION, fullRules(ComponentId.PROTECTED_ETH_FUNCTION));
        portOnlySetAllStore.putMap(ComponentId.IDU_GEv3, fullRules(ComponentId.IDU_GEv3));
    }

    public EthernetPortSet(Collection ports) {
        // Unlike the varargs constructor, this one does not call normalize, so a set built here
        // can hold both protected and unprotected entries.
        this.ports.addAll(ports);
    }

    private static SortedMap buildRules(ComponentId type) {
        TreeMap result = new TreeMap();
        result.put(
            LocalizedText.noSuchObject.join(new String[0]),
            new EthernetPortSet(PortEntry.baseSlotsFor(type)));
        result.put(
            LocalizedText.none.join(new String[0]),
            new EthernetPortSet());
        return result;
    }

    private static SortedMap emptyRules() {
        TreeMap result = new TreeMap();
        result.put(
            LocalizedText.none.join(new String[0]),
            new EthernetPortSet());
        return result;
    }

    private static SortedMap fullRules(ComponentId type) {
        TreeMap result = new TreeMap();
        PortEntry[] array = PortEntry.baseSlotsFor(type);
        result.put(
            LocalizedText.noSuchObject.join(new String[0]),
            new EthernetPortSet(array).enabledOnly());
        return result;
    }

    private EthernetPortSet enabledOnly() {
        List l = new ArrayList();
        for (Iterator iter = ports.iterator(); iter.hasNext();) {
            PortEntry item = (PortEntry) iter.next();
            if (item.isPlainPort()) l.add(item);
        }
        return new EthernetPortSet(l);
    }

    public EthernetPortSet(PortEntry... ports) {
        this.ports.addAll(Arrays.asList(ports));
        normalize(this.ports);
    }

    // When a protected entry is present, unprotected port entries are dropped.
    private static void normalize(Set set) {
        // This takes two passes because the set cannot be pruned before it is known whether any
        // protected entry is present.
        boolean hasProtected = false;
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            PortEntry item = (PortEntry) iterator.next();
            if (item.isProtected()) hasProtected = true;
        }
        if (hasProtected)
            for (Iterator iter = set.iterator(); iter.hasNext();) {
                PortEntry item = (PortEntry) iter.next();
                if (item.isUnprotectedPort()) iter.remove();
            }
    }

    /**
     * Saves the rule data into the user's preferences.
     * @param preferences The preferences
     */
    public final void save(Preferences preferences) {
        preferences.put(
            "data",
            FilterGroupSet.formatSet(ports));
    }
    /**
     * @return text representation of this set
     */
    public final String describe(List ports) {
        return portal.ui.widgets.PortSelectionWidget.describeSelection(this.ports, ports);
    }

    public final Set copyPorts() {
        return new HashSet(this.ports);
    }

    public final EthernetPortSet merge(EthernetPortSet portSet) {
        Set union = copyPorts();
        union.addAll(portSet.ports);
        // The union goes through the constructor that does not normalize.
        return new EthernetPortSet(union);
    }

    /**
     * Two EthernetPortSet objects are equal if they hold the same ports.
     *
     * @see Object#equals(Object)
     */
    public final boolean equals(Object obj) {
        boolean result = obj != null
                         && obj.getClass() == EthernetPortSet.class;
        if (!result)
            return false;
        EthernetPortSet set = (EthernetPortSet) obj;
        return ports.equals(set.ports);
    }

    public final int hashCode() {
        return ports.hashCode();
    }

    public final String toString() {
        return ports.toString();
    }

    /**
     * Returns true if the given source holds exactly the ports of this object.
     *
     * @param data The source to compare.
     * @return whether the source holds the same ports
     */
    public final boolean applies(Object data) {
        portal.publishers.ValueSource2 publisher = (portal.publishers.ValueSource2) data;
        // This matches only when the source holds exactly these ports, with no extra or missing
        // ones.
        return ((Set) publisher.getValue()).equals(ports);
    }

    /**
     * Writes the ports of this object into the given source.
     *
     * @param data The source to write the value to
     */
    public final void apply(Object data) {
        portal.publishers.ValueSource2 publisher = (portal.publishers.ValueSource2) data;
        publisher.matches(ports);
    }
}
