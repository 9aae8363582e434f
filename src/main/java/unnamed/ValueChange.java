package unnamed;

/**
 * One change of a text value to send to the radio: the object of a user row on the terminal,
 * written as the text that setValue gives.
 */
public final class ValueChange extends WriteRequest {

    public ValueChange(ChangeKind kind, syviza.definition.ObjectDef object, UserRowKey row) {
        super(ContextId.ACTIVE, object, row.getInstance());
    }
}
