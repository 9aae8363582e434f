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

    public final String toString() {
        return messages.toString();
    }
}
