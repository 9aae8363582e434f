package portal.config.ethernet.ce;

import unnamed.ObjectFilter;

/**
 * Accepts only the enabled type, and only while the settings enable it.
 */
final class ProtocolTypeFilter implements ObjectFilter {

    private PortPairFactory source;

    /**
     * Constructor.
     * 
     * @param source editor holding the settings.
     */
    ProtocolTypeFilter(PortPairFactory source) {
        this.source = source;
    }

    /**
     * @see unnamed.ObjectFilter#applies(java.lang.Object)
     */
    public boolean applies(Object candidate) {
        final String portName;
        portName = (String) candidate;

        // A missing or disabled setting rejects every candidate.
        if ((source.source.getValue() != null) && ((TypeSettings) source.source.getValue()).isEnabled()) {
            // Only the one enabled type name passes.
            if (TypeSettings.ENABLED_TYPE.equals(portName)) {
                return true;
            }
        }

        return false;
    }
}
