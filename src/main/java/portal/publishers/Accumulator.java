/*
 * Declares a two-argument combine step and a starting value returned by initial().
 */
package portal.publishers;

public interface Accumulator {
    public Object combine(Object v1, Object v2);

    public Object initial();
}
