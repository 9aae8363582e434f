package unnamed;

import java.util.List;

/**
 * Takes a list read from the terminal, with the index of the part of the screen it is for.
 */
public interface ListConsumer {

    void apply(List list, int index);
}
