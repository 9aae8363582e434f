/*
 * Formats a DottedValue as "Q" followed by its first integer part, so part 3 gives "Q3".
 */
package portal.config.ethernet.ce;

import portal.publishers.Transformer2;

import unnamed.DottedValue;

import wmt.common.app.ServiceHandler;

final class QLabelFormatter implements Transformer2
{

    
    final public Object transform(
        Object value) {
        DottedValue number = (DottedValue)value;
        return new StringBuffer().append("Q").append( number.getIntPart(0)).toString();
    }
    QLabelFormatter(ServiceHandler servicehandler)
    {
    }
}
