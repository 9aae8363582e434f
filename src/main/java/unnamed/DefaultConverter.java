package unnamed;

import wmt.common.framework.ContextId;

/**
 * Converts context ids to and from their string form, optionally falling
 * back to a default id for unparsable strings.
 */
public class DefaultConverter implements portal.publishers.Converter {
    private final ContextId fallback;

    public DefaultConverter() {
        this(null);
    }

    public DefaultConverter(ContextId id) {
        fallback = id;
    }

    /**
     * Turns a context id into its text form.
     */
    public String formatValue(ContextId context) {
        return context.getText();
    }

    /**
     * Without a fallback, an unparsable string throws IllegalArgumentException. With one, the
     * fallback id is returned.
     */
    public ContextId parseValue(String string) {
        if (fallback == null)
            return ContextId.fromString(string);
        try {

            return ContextId.fromString(string);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Untyped versions of the two methods above; they cast to ContextId and String.
     */
    public Object forward(Object obj) {
        return formatValue((ContextId) obj);
    }

    public Object transform(Object obj) {
        return parseValue((String) obj);
    }
}
