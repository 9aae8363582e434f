package unnamed;

import java.text.Format;

/**
 * A named value of a managed object that tells its listeners when it changes; its text form goes
 * through a format.
 */
public interface ManagedValue {

    void setValue(long value);

    long getValue();

    void addManagedObjectChangeListener(StateListener2 listener);

    String getName();

    void setFormat(Format format);

    Format getFormat();
}
