/*
 * Tells model-change listeners that a model changed. It names the model and may carry named
 * properties that say what changed, such as the "bucketChangeIndex" of a sensor model.
 */
package wmt.common.framework;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

public class ModelEvent extends EventObject
{
    private final String name;

    private final Map properties = new HashMap();

    public ModelEvent(Object source, String name) {
        super(source);
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /**
     * The property set under key, or null if there is none.
     */
    public final Object get(String key) {
        return properties.get(key);
    }

    public String toString() {
        return getClass().getName() + "[source=" + getSource() + " name=" + name + " " + properties + "]";
    }
}
