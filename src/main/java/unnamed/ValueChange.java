package unnamed;

/**
 * One change of a value to send to the radio: what kind of change, to which object of which
 * row, and the new value as text.
 */
public final class ValueChange {
    private final ChangeKind kind;
    private final syviza.definition.ObjectDef object;
    private final UserRowKey row;
    private String value;

    public ValueChange(ChangeKind kind, syviza.definition.ObjectDef object, UserRowKey row) {
        this.kind = kind;
        this.object = object;
        this.row = row;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
