package syviza.definition;

/**
 * How many responses a walk that is answered on this side, without the radio, gives for an
 * object. Such a request sends no object, so the radio holds no instance for it to walk: the walk
 * has no rows, and only its end-of-list answer follows.
 */
public final class ResponseLimits {
    private ResponseLimits() {
    }

    /**
     * The number of rows that a local walk over an object of the given type yields: none, as no
     * instance of it has been read.
     */
    public static int getLimit(int type) {
        return 0;
    }
}
