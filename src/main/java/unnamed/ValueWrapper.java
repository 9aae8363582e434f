/*
 * Converts a LinkSpeed to an IntHolder of its speed in Mbps; forward gives null for any input.
 */
package unnamed;

import portal.publishers.Converter;

final class ValueWrapper implements Converter
{
    private ValueWrapper(final byte b) {
        super();
    }
    
    public final Object forward(final Object o) {
        return null;
    }
    
    public final Object transform(final Object o) {
        return new IntHolder(((LinkSpeed)o).getSpeedMbps());
    }
    
    ValueWrapper() {
        this((byte)0);
    }
}
