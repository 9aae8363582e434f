/*
 * Evaluates to a ProtocolTypeFilter when the first port's ValidityFilter is disabled and the
 * second's is enabled, and to AcceptAll otherwise. It reads the two port sources directly each
 * time it is evaluated.
 */
package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import portal.publishers.AcceptAll;
import unnamed.ValidityFilter;

final class PortPairFactory implements Evaluator2
{
    final ValueSource2 source;
     
    final public Object evaluate(
        ValueSource2[] dds) {
        return !((ValidityFilter)firstPort.getValue()).isEnabled()  
            && ((ValidityFilter)secondPort.getValue()).isEnabled()
            ? (Object)new ProtocolTypeFilter(this): 
            (Object)new AcceptAll();
        
    }
    private ValueSource2 secondPort;
    private ValueSource2 firstPort;
    PortPairFactory(
        QosMapMode mapMode,
        ValueSource2 firstPort,
        ValueSource2 secondPort,
        ValueSource2 avtiveQosMap) {
        
        this.firstPort = firstPort;
        this.secondPort = secondPort;
        source = avtiveQosMap;
    }
}
