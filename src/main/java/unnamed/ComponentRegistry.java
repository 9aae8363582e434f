package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The registry of component kinds: each kind of configuration panel registers the panel class it
 * edits, and each slot definition gets its own registry entry when a logical component is made.
 */
public final class ComponentRegistry {

    private static final Map panels = new HashMap();
    private static final Map entries = new HashMap();

    private final SlotDefinition definition;

    private ComponentRegistry(SlotDefinition definition) {
        this.definition = definition;
    }

    /** The entry of the slot definition, made on first request. */
    public static synchronized ComponentRegistry create(SlotDefinition definition) {
        ComponentRegistry entry = (ComponentRegistry)entries.get(definition);
        if (entry == null) {
            entry = new ComponentRegistry(definition);
            entries.put(definition, entry);
        }
        return entry;
    }

    /** Registers the panel that edits components of the given type; a later one replaces it. */
    public static synchronized void register(JPanel panel, Class type) {
        panels.put(type, panel);
    }
}
