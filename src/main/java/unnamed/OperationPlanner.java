/*
 * Plans the slot definitions for a line. operate reads a line type and a line rate, asks the
 * signal policy for a rate and two counts, and splits the first count across channels. When the
 * enabled ConditionSpec is not valid the plan is empty, and inverse ignores written values. The
 * static helpers build related publishers from a scope, mostly by querying the first value of one
 * MIB object.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;

import portal.publishers.ColumnBinding;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ScaleFunction;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;
import syviza.definition.FeatureLicense;
import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

public final class OperationPlanner implements Operation
{
    private final ValueSource2 left;
    private final ValueSource2 right;
    private final SignalSource policy;
    public static final BridgeFactory DEFAULT_FORMAT;
    private final ValueSource2 enabled;
    
    public static ValueSource2 fetchBaseSetting(final Scope scope) {
        final ValueSource2 value;
        return value = scope.queryFirst(MibDefinitions.BASE_SETTING);
    }
    
    public OperationPlanner(final ValueSource2 left, final ValueSource2 right, final SignalSource policy, final ValueSource2 enabled) {
        super();
        this.left = left;
        this.right = right;
        this.policy = policy;
        this.enabled = enabled;
    }
    
    public static ValueSource2 buildPrimary(final Scope scope) {
        final ValueSource2 primary = ObjectBinding.forPrimary(scope);
        final ValueSource2 channels = SynchChannels.channelsOf(scope);
        final Table list = scope.queryList(new ObjectDef[] { MibDefinitions.PAIR_COLUMN });
        final ValueSource2 pairValue;
        // pairValue is used twice: as PairOperation's input beside the channel source, and as the
        // switch's third argument.
        final OperationScalar operation = new OperationScalar(new PairOperation(channels, pairValue = ColumnBinding.create(list, MibDefinitions.PAIR_COLUMN)));
        return new SwitchPublisher(primary, operation, pairValue);
    }
    
    public static ValueSource2 buildSecondary(final Scope scope) {
        // Passes ConditionSpec.EMPTY in the switch position where buildPrimary passes the pair
        // column value.
        return new SwitchPublisher(ObjectBinding.forSecondary(scope), new PublisherBuilder(scope).labelledPublisher(FeatureLicense.ETHERNET_OVER_TDM), ConditionSpec.EMPTY);
    }
    
    public static ValueSource2 fetchFirstSetting(final Scope scope) {
        return scope.queryFirst(MibDefinitions.FIRST_SETTING);
    }
    
    public static ValueSource2 fetchSecondSetting(final Scope scope) {
        return scope.queryFirst(MibDefinitions.SECOND_SETTING);
    }
    
    public static ValueSource2 fetchThirdSetting(final Scope scope) {
        return scope.queryFirst(MibDefinitions.THIRD_SETTING);
    }
    
    /** The base setting, as fetchBaseSetting. */
    public static ValueSource2 fetchFk(final Scope scope) {
        return fetchBaseSetting(scope);
    }
    
    /** The first setting, as fetchFirstSetting. */
    public static ValueSource2 fetchDn(final Scope scope) {
        return fetchFirstSetting(scope);
    }
    
    /** The second setting, as fetchSecondSetting. */
    public static ValueSource2 fetchDo(final Scope scope) {
        return fetchSecondSetting(scope);
    }
    
    /** The third setting, as fetchThirdSetting. */
    public static ValueSource2 fetchDp(final Scope scope) {
        return fetchThirdSetting(scope);
    }
    
    public static ValueSource2 fetchDecimal(final Scope scope) {
        // The 1e-8 factor is built from a String, so the BigDecimal holds it exactly.
        return ScaleFunction.scaleByBig(scope.queryFirst(MibDefinitions.SCALED_SETTING), new IntHolder(new BigDecimal("1e-8")));
    }
    
    @Override
    public final void inverse(final Object o) {
    }
    
    @Override
    public final Object operate() {
        final LineType lineType = (LineType)this.left.getValue();
        final LineRate bandwidth = (LineRate)this.right.getValue();
        final LineRate rate = this.policy.findFirst(bandwidth, lineType);
        final int capacity = this.policy.firstCount(bandwidth, lineType);
        final int channels;
        // n is the capacity per channel, using integer division: capacity 8 over 4 channels gives
        // 2, and 7 over 2 gives 3. A channel count of 0 gives n = 0 instead of dividing by zero.
        final int n = ((channels = this.policy.secondCount(bandwidth, lineType)) == 0) ? 0 : (capacity / channels);
        final ArrayList list = new ArrayList();
        // When the condition is invalid nothing is added, and the result is an empty list rather
        // than null.
        if (((ConditionSpec)this.enabled.getValue()).isValid()) {
            // A wayside line gets one unmapped, TDM-only wayside slot carrying the whole capacity;
            // the per-channel split is not used.
            if (lineType == LineType.E1_WAYSIDE) {
                list.add(new SlotDefinition(ChannelType2.UNMAPPED, Pair.create(PortType.wayside, ConnectionSize.createTdm(rate, capacity))));
            }
            else if (n > 1) {
                final ConnectionSize size = ConnectionSize.createBoth(rate, n);
                for (int i = 0; i < channels; ++i) {
                    list.add(new SlotDefinition(ChannelType2.tribOf(i), Pair.create(PortType.tdm, size), Pair.create(PortType.ethernet, size)));
                }
            }
            else {
                // For n of 0 or 1, a single unmapped slot carries the full capacity on both port
                // types.
                final ConnectionSize size = ConnectionSize.createBoth(rate, capacity);
                list.add(new SlotDefinition(ChannelType2.UNMAPPED, Pair.create(PortType.tdm, size), Pair.create(PortType.ethernet, size)));
            }
        }
        return list;
    }
    
    public final PublishedValue2[] getOperands() {
        // The policy takes part through its publisher form, placed between the two line sources.
        return new ValueSource2[] { this.left, this.policy.asPublisher(), this.right, this.enabled };
    }
    
    static {
        DEFAULT_FORMAT = new OperationPlannerFactory();
    }
}
