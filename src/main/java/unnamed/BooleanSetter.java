/*
 * A managed object whose single boolean value can be set.
 */
package unnamed;

public interface BooleanSetter
extends ManagedObject {
    public void setValue(boolean value);
}
