package unnamed;

import wmt.common.framework.ValueException;

/**
 * A managed object bound to one radio object: it is read from and written to the radio as a
 * ProtocolObject, can be marked read-only, and is told when its value has been written.
 */
public interface BoundField extends ManagedObject {
    ProtocolObject getDaBase(ContextId context);

    void setDaBase(ProtocolObject object) throws ValueException;

    boolean isReadOnly();

    void setReadOnly(boolean readOnly);

    void wrote();
}
