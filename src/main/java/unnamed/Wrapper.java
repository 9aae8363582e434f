/*
 * Holds one object, fixed at construction; it may be null.
 */
package unnamed;

final class Wrapper {

    final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
