/*
 * Fills an ObjectDefinitionRegistry from DefinitionHandler callbacks by writing straight into its
 * maps and fields. Object definitions are indexed by name and by boxed object id. Attributes are
 * stored by id and also listed under group, then key. Text becomes the registry's version.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.Attribute;
import syviza.definition.DefinitionHandler;
import syviza.definition.ObjectDef;

final class DefinitionRegistrar implements DefinitionHandler {
    private ObjectDefinitionRegistry cache;

    private DefinitionRegistrar(ObjectDefinitionRegistry cache, byte marker) {
        this.cache = cache;
    }

    public final void onObject(ObjectDef def) {
        if (def != null) {
            Object prevByName = this.cache.objectsByName.put(def.getName(), def);
            Object prevById = this.cache.objectsById.put(ValueHolder3.boxInt(def.getObjectId()), def);
            // Both puts always happen, so a repeated name or id replaces the earlier definition;
            // the warning is printed only when ErrorReporter is enabled.
            if ((prevByName != null || prevById != null) && ErrorReporter.isEnabled()) {
                System.out.println("Warning: Detected duplicate object objectDefinition for" + def);
            }

        }
    }

    public final void onAttribute(String group, String key, Attribute attribute) {
        if (group != null && key != null && attribute != null) {
            this.cache.eventObjects.put(attribute.getId(), attribute);
            Map byKey;
            // The group map and key list are made on first use, and an attribute given twice is
            // listed twice.
            if ((byKey = (Map) this.cache.objectsByGroup.get(group)) == null) {
                byKey = new HashMap();
                this.cache.objectsByGroup.put(group, byKey);
            }

            Collection collection;
            if ((collection = (Collection) byKey.get(key)) == null) {
                collection = new ArrayList();
                byKey.put(key, collection);
            }

            collection.add(attribute);
        }
    }

    public final void onText(String text) {
        this.cache.version = text;
    }

    DefinitionRegistrar(ObjectDefinitionRegistry cache) {
        this(cache, (byte) 0);
    }
}
