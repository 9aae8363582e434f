/*
 * Combines the priority bands stored under ChannelType2.UNMAPPED in the results of two operations.
 * Each operation is wrapped as an operand whose other choice is a shared empty map. getOperands
 * exposes both operands, and inverse pushes one map back into both. operate returns either
 * operand's map as it stands when the other's bands are empty, and otherwise a new map holding
 * only the merged bands.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ChoiceValue;
import portal.publishers.ConstantValue;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class MergeOperation implements Operation {
    private final ValueSource2 firstOperand;
    private final ValueSource2 secondOperand;
    private final Operation first;
    private final Operation second;
    public MergeOperation(final Operation f, final Operation v) {
        first = f;
        second = v;
        // One empty map constant is shared by both operands as their second choice.
        final ConstantValue emptyPorts = new ConstantValue(
                new HashMap(), (byte) 0);
        firstOperand = new ChoiceValue(
                new ValueSource2[]{
                    new OperationScalar(f),
                    emptyPorts
                });
        secondOperand = new ChoiceValue(
                new ValueSource2[]{
                    new OperationScalar(v),
                    emptyPorts
                });
    }
    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[]{
                    firstOperand,
                    secondOperand
                };
    }
    /**
     * Equality is ordered: merge(a, b) equals merge(c, d) only when a equals c and b equals d.
     */
    public final boolean equals(final Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        final MergeOperation value = (MergeOperation) other;
        if (value.first.equals(first)
            && value.second.equals(second)) {
            return true;
        } else {
            return false;
        }
    }
    public final int hashCode() {
        // Weighting the second hash by 13 makes swapped operands usually hash differently,
        // consistent with the ordered equals.
        return first.hashCode()
               + 13 * second.hashCode();
    }
    public final void inverse(final Object o) {
        final Map result = (Map) o;
        // The same map is offered to both operands.
        this.firstOperand.matches(result);
        this.secondOperand.matches(result);
    }
    public final Object operate() {
        final Map result = new HashMap();
        // The bands are looked up through putIfAbsent with a fresh PriorityBands as the default.
        // An operand map lacking UNMAPPED therefore gains an empty entry there.
        final PriorityBands band1 = (PriorityBands) CollectionUtils.putIfAbsent(
                (Map) this.firstOperand.getValue(),
                ChannelType2.UNMAPPED,
                new PriorityBands());
        final PriorityBands band2 = (PriorityBands) CollectionUtils.putIfAbsent(
                (Map) this.secondOperand.getValue(),
                ChannelType2.UNMAPPED, new PriorityBands());
        // When one side has no bands, the other side's map is returned whole rather than copied
        // into result.
        if (band1.isEmpty()) {
            return (Map) this.secondOperand.getValue();
        }
        if (band2.isEmpty()) {
            return (Map) this.firstOperand.getValue();
        }
        // Only as many slots as the shorter band list are merged.
        final int classes = Math.min(
                band1.size(), band2.size());
        // The merged cutoff is the lower of the two; 4 and 6 give 4.
        final int cutoff = Math.min(
                band1.getCutoff(), band2.getCutoff());
        final List combined = new ArrayList();
        for (int i = 0; i < classes; i++) {
            // The equality test does not depend on i, so every slot gets either the shared value
            // or -1. For example, [3,5,7] with [3,5,7] gives [3,5,7], while [3,5,7] with [3,5]
            // gives [-1,-1].
            if (band1.equals(band2)) {
                combined.add(ValueHolder3.boxInt(Math.min( // Take smaller class value
                        band1.get(i), band2.get(i))));
            } else {
                combined.add(ValueHolder3.boxInt(-1));
            }
        }
        // The merged bands report a maximum only when both inputs do.
        result.put(ChannelType2.UNMAPPED,
                new PriorityBands(combined,
                false, cutoff, band1.hasMax()
                        && band2.hasMax()));
        return result;
    }
}
