/*
 * Turns a DottedValue into a label of "VC" followed by its first integer part; a first part of 3
 * gives "VC3".
 */
package portal.diagnostics.ethernet;

import portal.publishers.Transformer2;

import unnamed.DottedValue;

final class VcLabelFormatter implements Transformer2 {
    VcLabelFormatter(EthernetStatePublisher ethernetstatepublisher) {
    }

    public final Object transform(Object obj) {
        // Any other input type throws ClassCastException.
        DottedValue dottedvalue = (DottedValue)obj;
        int index = dottedvalue.getIntPart(0);
        return (new StringBuffer()).append("VC").append(index).toString();
    }
}
