/*
 * The problems found with one circuit while it was built, each a TypedName that says which end
 * it concerns and what is wrong; an empty list means the circuit is valid.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

public final class MessageList
{
    private final List messages = new ArrayList();

    public final void add(TypedName message) {
        messages.add(message);
    }

    public final boolean isEmpty() {
        return messages.isEmpty();
    }

    /** A circuit is valid while no problem was found with it. */
    public final boolean isValid() {
        return messages.isEmpty();
    }

    /** The problems' names joined by "; ", or an empty text when the circuit is valid. */
    public final String getMessage() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < messages.size(); i++) {
            if (i > 0)
                buffer.append("; ");
            buffer.append(((TypedName) messages.get(i)).getName());
        }
        return buffer.toString();
    }

    /** Replaces this list's problems with those of the other list. */
    public final void copyFrom(MessageList other) {
        messages.clear();
        messages.addAll(other.messages);
    }

    public final String toString() {
        return messages.toString();
    }
}
