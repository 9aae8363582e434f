/*
 * Combines an ingress and an egress value into one ValueSet, or ValueSet.NONE when both are 0;
 * evaluate reads only the two sources given at construction, not the array it is passed.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class VidPairCombiner implements Evaluator2
{
    private ValueSource2 ingressSource;
    private ValueSource2 egressSource;
    
    VidPairCombiner(final ValueSource2 ingressSource, final ValueSource2 egressSource) {
        this.ingressSource = ingressSource;
        this.egressSource = egressSource;
    }
    
    @Override
    public final Object evaluate(final ValueSource2[] array) {
        if (((IntHolder)this.ingressSource.getValue()).intValue() == 0 && ((IntHolder)this.egressSource.getValue()).intValue() == 0) {
            return ValueSet.NONE;
        }
        return new ValueSet(((IntHolder)this.ingressSource.getValue()).intValue(), ((IntHolder)this.egressSource.getValue()).intValue());
    }
}
