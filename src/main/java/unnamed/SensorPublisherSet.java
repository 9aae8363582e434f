/*
 * Assembles, for one scope, a set of linked value publishers for sensors. The static create method
 * gathers raw sources from the scope and helper builders, and the private constructor derives the
 * published streams from them. Each derived stream is built from streams assigned before it: temp
 * from the object stream, average and rate from the time source, diff from average, and status and
 * alarm from the override row list together with rate, average and others. The getters and the
 * named aliases below return these same instances, while getSensor, createSlot and forScope build
 * new objects on each call.
 */
package unnamed;

import portal.diagnostics.ethernet.EthernetSources;
import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.DerivedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.ProductReducer;
import portal.publishers.PublishedTableScalar;
import portal.publishers.RowList2;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ValueTypes;
import syviza.definition.Definitions;
import syviza.definition.ObjectDef;
import syviza.definition.ValueConstants;

public final class SensorPublisherSet {
    /**
     * Public and non-final: create reads it each time, so a change affects only sets created
     * afterwards.
     */
    public static ObjectDef primaryDefinition = Definitions.primaryTable;

    private static ObjectDef secondaryDefinition = Definitions.secondaryValue;

    private final portal.publishers.OperationScalar outputs;

    final ValueSource2 rateStream;

    final ValueSource2 tempStream;

    final ValueSource2 averageStream;

    private final ValueSource2 diffStream;

    private final ValueSource2 statusStream;

    /**
     * One column object shared by every set, used both as the row-list filter and as the key whose
     * override flag create sets.
     */
    private static Column noFilter = new NamedColumn(false);

    final RowList2 scopeBinding;

    private FunctionPublisher alarmStream;

    private SensorPublisherSet(final ValueSource2 channelSource, final ValueSource2 timeSource, final ValueSource2 syncSource, final ValueSource2 modeSource, final Table table, final ValueSource2 objectStream, final ValueSource2 vlanSource, final ValueSource2 switchSource, final Table overrides) {
        // DefinitionConverter, DurationFunction, CapacityFunction and DistributionFunction receive
        // this before the constructor ends, so fields assigned later are seen only if read after
        // construction.
        tempStream = new portal.publishers.ConvertedValue(objectStream, new DefinitionConverter(this));
        averageStream = new portal.publishers.OperationScalar(new AggregateOperation(timeSource, objectStream));
        rateStream = new portal.publishers.OperationScalar(new ChoiceOperator(modeSource, syncSource, timeSource));
        outputs = new portal.publishers.OperationScalar(new ChannelValueOperation(timeSource, table, objectStream, vlanSource, switchSource));
        // averageStream is read here, so it must be assigned above; reordering would pass null.
        diffStream = new portal.publishers.FunctionPublisher(averageStream, new DurationFunction(this));
        // Assigned before status and alarm, which both take it as an input.
        scopeBinding = new RowList2(overrides, SensorPublisherSet.noFilter);
        statusStream = new portal.publishers.FunctionPublisher(new CapacityFunction(this, channelSource), scopeBinding, rateStream, averageStream, tempStream, channelSource);
        alarmStream = new portal.publishers.FunctionPublisher(new DistributionFunction(this, table), scopeBinding, rateStream, averageStream, outputs);
    }

    public static SensorPublisherSet create(final Scope scope) {
        final ValueSource2 timeSource = SensorPublisherSet.buildTimeStream(scope);
        final ValueSource2 syncSource = SynchChannels.createSyncSource(scope);
        final ValueSource2 modeValue = scope.getValue(Definitions.modeSetting);
        final FunctionPublisher modeSource = new FunctionPublisher(modeValue, new ByteMapper(ValueTypes.DEFAULT));
        final TableView primaryTable = scope.getTable(new ObjectDef[] {SensorPublisherSet.primaryDefinition});
        final ValueSource2 eventSource = scope.getValue(Definitions.eventValue);
        // The primary table view combined with the event value becomes the table used by the
        // outputs and alarm streams.
        final DerivedTable derivedTable = new DerivedTable(primaryTable, eventSource);
        final ValueSource2 objectStream = SensorPublisherSet.buildStream(scope, new ObjectBinding(scope));
        final OverrideTable overrides = new OverrideTable(scope.getTable(new ObjectDef[] {Definitions.overrideFlag, Definitions.overrideValue, Definitions.overrideLimit}));
        // The override flag column of the override table is forced to ValueTypes.DEFAULT for the
        // shared noFilter column.
        overrides.setOverride(SensorPublisherSet.noFilter, Definitions.overrideFlag, ValueTypes.DEFAULT);
        final ValueSource2 channelSource = SynchChannels.createChannelSource(scope);
        final ValueSource2 vlanSource = VlanChooser.buildChooser(scope);
        final PublishedTableScalar factor = new PublishedTableScalar(EthernetSources.buildSource(scope), 0, Definitions.ethernetFactorColumn);
        final PublishedTableScalar multiplier = new PublishedTableScalar(EthernetSources.buildSource(scope), 0, Definitions.ethernetMultiplierColumn);
        final ValueSource2 typeSource = VlanChooser.createTypeSource(scope);
        // Factor and multiplier each come from row 0 of a separately built ethernet source and are
        // multiplied by a ProductReducer.
        final FunctionPublisher product = new FunctionPublisher(factor, multiplier, new ProductReducer());
        // The type source selects between the product and ConstantValue.EMPTY.
        final SwitchPublisher switchSource = new SwitchPublisher(typeSource, product, ConstantValue.EMPTY);
        // Arguments follow the constructor's parameter order, not the order built above, and the
        // table passed is the derived table, not the primary view.
        return new SensorPublisherSet(channelSource, timeSource, syncSource, modeSource, derivedTable, objectStream, vlanSource, switchSource, overrides);
    }

    public static ValueSource2 buildTimeStream(final Scope scope) {
        // The secondary definition is read as a typed value and wrapped through a
        // PassthroughAdapter.
        final ValueSource2 value = scope.getTypedValue(SensorPublisherSet.secondaryDefinition, ValueTypes.DEFAULT);
        return new portal.publishers.ConvertedValue(value, new PassthroughAdapter());
    }

    public static ValueSource2 getEventStream(final Scope scope) {
        return scope.getValue(Definitions.eventValue);
    }

    public static ValueSource2 buildRateStream(final Scope scope) {
        // Builds the same chain create uses for its object stream, but as a separate instance with
        // its own ObjectBinding.
        return SensorPublisherSet.buildStream(scope, new ObjectBinding(scope));
    }

    public static ValueSource2 buildStream(final Scope scope, final ObjectBinding binding) {
        final ValueSource2 systemValue = scope.forContext(ContextId.terminal).getValue(Definitions.systemValue);
        // The wrapped binding selects between the terminal-context system value and an empty
        // constant.
        return new SwitchPublisher(SensorPublisherSet.wrapSource(binding), systemValue, new ConstantValue(ValueConstants.empty, (byte)0));
    }

    public static ValueSource2 wrapSource(final ObjectBinding binding) {
        return new portal.publishers.ConvertedValue(binding, new StateCheckFunction2());
    }

    public final ValueSource2 getOutputs() {
        return outputs;
    }

    public final ValueSource2 getTempStream() {
        return tempStream;
    }

    public final ValueSource2 getRateStream() {
        return rateStream;
    }

    public final ValueSource2 getAverageStream() {
        return averageStream;
    }

    public final ValueSource2 getStatusStream() {
        return statusStream;
    }

    public final ValueSource2 getDiffStream() {
        return diffStream;
    }

    public final OutputSlot createSlot(final int index) {
        // A new slot on each call, over the shared outputs and average streams.
        return new OutputSlot(index, outputs, averageStream);
    }

    public final ValueSource2 getAlarmStream() {
        return alarmStream;
    }

    /** The sensor of one channel: its entry in the outputs, editable through the slot. */
    public final SensorPublisher getSensor(final int index) {
        // A new publisher over a new slot on each call, so two calls with one index give distinct
        // objects.
        return new SensorPublisher(new portal.publishers.OperationScalar(createSlot(index)));
    }

    /** The set for the scope, as create. */
    public static SensorPublisherSet forScope(final Scope scope) {
        // No caching: each call runs create and yields a new set.
        return SensorPublisherSet.create(scope);
    }

    /** Whether the system object is defined, as the temp stream tells it. */
    public final ValueSource2 getChecked() {
        // Same object as getTempStream.
        return tempStream;
    }

    /** The change of the average since the value before it. */
    public final ValueSource2 getUnitDifference() {
        // Same object as getDiffStream.
        return diffStream;
    }

    /** The capacity check of the set, as its status stream. */
    public final ValueSource2 getTooHigh() {
        // Same object as getStatusStream.
        return statusStream;
    }

    /** The lower end a sensor may be set to: the chosen rate. */
    public final ValueSource2 getMinimum() {
        // Same object as getRateStream.
        return rateStream;
    }

    /** The upper end a sensor may be set to: the total that the channels share. */
    public final ValueSource2 getMaximum() {
        // Same object as getAverageStream.
        return averageStream;
    }
}
