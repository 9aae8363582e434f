/*
 * Stores settings under a child of the given Preferences node, named by the decimal id and tagged
 * with the class name and, optionally, a name. clearStaleNode deletes that child when its stored
 * tags do not match this object. Calling it before getOrCreatePrefs stops a reused id from
 * inheriting settings written for another type or name.
 */
package unnamed;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public final class PreferenceNode
{
  private Preferences prefs;
  private Class type;
  private int id;
  private String name;
  
  public PreferenceNode(final Preferences prefs, final int id, final Class type, final String name) {
    super();
    this.prefs = prefs;
    this.type = type;
    this.id = id;
    this.name = name;
  }
  
  public final Preferences getOrCreatePrefs() {
    // Creates the child if it is absent and rewrites _class on every call; _name is written only
    // when a name is set, so a leftover _name is never cleared here.
    final Preferences node = this.prefs.node(Integer.toString(this.id));
    node.put("_class", this.type.getName());
    if (this.name != null) {
      node.put("_name", this.name);
    }
    return node;
  }
  
  public final void clearStaleNode() {
    try {
      if (!this.prefs.nodeExists(Integer.toString(this.id))) {
        return;
      }
      final Preferences node = this.prefs.node(Integer.toString(this.id));
      final String value = node.get("_class", null);
      if (this.type.getName().equals(value)) {
        // When the class matches: name and stored _name both null keeps the node; a set name keeps
        // it only if it equals the stored _name; a null name with a stored _name falls through to
        // removal.
        if (this.name != null || node.get("_name", null) == null) {
          if (this.name != null && !this.name.equals(node.get("_name", null))) {
            node.removeNode();
          }
          return;
        }
      }
      node.removeNode();
    }
    catch (BackingStoreException ex) {
      return;
    }
  }
}
