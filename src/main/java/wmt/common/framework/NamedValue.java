/*
 * Immutable pair of a display name and an arbitrary value; the constructor does not store its
 * TcModeKind argument.
 */
package wmt.common.framework;

final class NamedValue
{
    private final String name;

    private final Object value;

    public NamedValue(wmt.common.framework.TcModeKind tcmodekind, String s, Object obj) {
        name = s;
        value = obj;
    }

    public final String getName() {
        return name;
    }

    public final Object getValue() {
        return value;
    }
}
