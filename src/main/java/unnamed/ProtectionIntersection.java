/*
 * Operation whose result is the configured protection types that both the primary and secondary
 * operations also return, keeping the configured order. Its operands are those of both operations,
 * primary first, and values written back through inverse are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

final class ProtectionIntersection implements Expression, portal.publishers.Operation {
    private final portal.publishers.Operation _primaryOp;
    private final portal.publishers.Operation _secondaryOp;
    private final wmt.common.framework.ProtectionType[] _protectionTypes;
    final OperandSource owner;

    public ProtectionIntersection(OperandSource owner,
                                  portal.publishers.Operation primaryOp,
                                  portal.publishers.Operation secondaryOp,
                                  wmt.common.framework.ProtectionType... protectionTypes) {
        this.owner = owner;
        _primaryOp = primaryOp;
        _secondaryOp = secondaryOp;
        _protectionTypes = protectionTypes;
    }

    public portal.publishers.PublishedValue2[] getOperands() {
        final List result = new ArrayList();
        // Operands shared by both operations appear twice, since a List is used rather than a set.
        result.addAll(Arrays.asList(_primaryOp.getOperands()));
        result.addAll(Arrays.asList(_secondaryOp.getOperands()));
        return (portal.publishers.PublishedValue2[]) result.toArray(
                new portal.publishers.PublishedValue2[0]);
    }

    public void inverse(List newValue) {
    }

    public List operate() {
        // Example: configured [A, B, C], primary yields [B, C, D] and secondary [C, A], giving
        // [C]; an empty result from either operation empties the result.
        final List result = TypeEntry.asList(_protectionTypes);
        result.retainAll((Collection) _primaryOp.operate());
        result.retainAll((Collection) _secondaryOp.operate());
        return result;
    }

    public boolean equals(Object other) {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    public int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public void inverse(Object newValue) {
    }
}
