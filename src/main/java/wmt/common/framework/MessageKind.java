/*
 * Enum-style kind of the message selected for a scope. Only the kind with no message, code 0, is
 * named; the VLAN chooser falls back to the default protection mode for it.
 */
package wmt.common.framework;

import unnamed.EnumBase;

public final class MessageKind extends EnumBase {
    public static final MessageKind NONE = new MessageKind("None", 0);

    private MessageKind(String name, int code) {
        super(name, code);
    }
}
