/*
 * Published value that can also be set from a string through set(String).
 */
package portal.publishers;

public interface StringSetter extends PublishedValue2 {
    public abstract void set(String s);
}
