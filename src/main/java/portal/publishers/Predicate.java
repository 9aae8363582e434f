/*
 * Declares a single yes-or-no test on an arbitrary object.
 */
package portal.publishers;

public interface Predicate {
    boolean test(Object value);
}
