package unnamed;

import java.awt.Component;

/**
 * An ordered run of components laid out one below the other, whose total height is known.
 */
public interface ComponentSequence {
    void append(Component component);

    void prepend(Component component);

    int getTotalHeight();
}
