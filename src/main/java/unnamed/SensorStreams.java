/*
 * Groups a scope's sensor publishers: a source status, maxima, counts and two port maps, plus a
 * stream derived from the maxima by StreamSizeFunction. forContext keeps one instance per scope,
 * stored under instanceCache, so later calls reuse it. The public no-arg constructor instead
 * builds constant publishers holding a default status, a single empty SlotDefinition and empty
 * maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class SensorStreams {
    /**
     * Key under which each scope keeps its SensorStreams instance.
     */
    private static final ScopeKey instanceCache = new ScopeKey();
    private final portal.publishers.ValueSource2 sourceStream;
    private final portal.publishers.ValueSource2 derivedStream;
    private final portal.publishers.ValueSource2 countStream;
    final portal.publishers.ValueSource2 maxStream;
    private final portal.publishers.ValueSource2 portsStream;
    private final portal.publishers.ValueSource2 maxPortsStream;

    public static SensorStreams forContext(Scope scope) {
        SensorStreams cached = (SensorStreams)scope.execute(instanceCache);
        if (scope.execute(instanceCache) != null) {
            return cached;
        }
        // First call for a scope: builds the streams from the scope's value operation and slot
        // scalars, stores them under instanceCache and returns what executeWithValue hands back.
        return (SensorStreams)scope.executeWithValue(new SensorStreams(ValueOperation.create(scope),
                new portal.publishers.ScalarStrategy(SlotDefinition.createStrateyScalar(scope)),
                new portal.publishers.ScalarStrategy(SlotDefinition.createStrateyMaxScalar(scope)),
                new portal.publishers.ScalarStrategy(SlotDefinition.createDppPorts(scope)),
                new portal.publishers.ScalarStrategy(SlotDefinition.createDppMax(scope))), instanceCache);
    }

    public SensorStreams() {
        this(wmt.common.framework.SourceStatus.DEFAULT, new portal.publishers.ConstantValue(new ArrayList(Arrays.asList(new SlotDefinition())), (byte)0), new portal.publishers.ConstantValue(Arrays.asList(new SlotDefinition[] {
            new SlotDefinition()
        }), (byte)0), new portal.publishers.ConstantValue(new HashMap(), (byte)0), new portal.publishers.ConstantValue(new HashMap(), (byte)0));
    }

    private SensorStreams(wmt.common.framework.SourceStatus status, portal.publishers.ValueSource2 maxes, portal.publishers.ValueSource2 counts, portal.publishers.ValueSource2 ports, portal.publishers.ValueSource2 maxPorts) {
        // Wraps the fixed status in a constant publisher before delegating.
        this(new portal.publishers.ConstantValue(status, (byte)0), maxes, counts, ports, maxPorts);
    }

    private SensorStreams(portal.publishers.ValueSource2 source, portal.publishers.ValueSource2 maxes, portal.publishers.ValueSource2 counts, portal.publishers.ValueSource2 ports, portal.publishers.ValueSource2 maxPorts) {
        sourceStream = source;
        // Maxima and counts are wrapped in a FilteredPublisher with an empty list; the two port
        // maps are kept as given.
        maxStream = new portal.publishers.FilteredPublisher(maxes, new ArrayList());
        portsStream = ports;
        maxPortsStream = maxPorts;
        // Needs maxStream assigned first, since the derived stream is built on it; the function
        // also receives this instance.
        derivedStream = new portal.publishers.FunctionPublisher(maxStream, new StreamSizeFunction(this));
        countStream = new portal.publishers.FilteredPublisher(counts, new ArrayList());
    }

    public final portal.publishers.ValueSource2 getSource() {
        return sourceStream;
    }

    public final portal.publishers.ValueSource2 getDerived() {
        return derivedStream;
    }

    public final portal.publishers.ValueSource2 getCount() {
        return countStream;
    }

    public final portal.publishers.ValueSource2 getMax() {
        return maxStream;
    }

    public final portal.publishers.ValueSource2 getPorts() {
        return portsStream;
    }

    public final portal.publishers.ValueSource2 getMaxPorts() {
        return maxPortsStream;
    }
}
