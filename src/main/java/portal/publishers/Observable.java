/*
 * Something that observers can attach to and detach from, and that reports whether anyone is
 * observing it.
 */
package portal.publishers;

import unnamed.Refreshable3;

public interface Observable {
    void attach(Refreshable3 m);

    void detach(Refreshable3 m);

    boolean isActive();
}
