/*
 * Holds one object that can be read, replaced and given as a string, with listeners for its
 * changes.
 */
package unnamed;

/**
 * Wraps an object that is managed.
 */
public interface ManagedObject {
    void addManagedObjectChangeListener(final StateListener2 listener);
    Object getObject();
    void removeManagedObjectChangeListener(final StateListener2 listener);
    void setObject(final Object obj);
    String stringValue();

    String getName();
}
