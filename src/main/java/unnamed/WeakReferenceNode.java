package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishedValue2;

/**
 * A node whose children are held by weak references, 
 * i.e. does not prevent their finalization by the 
 * garbage collector.
 */
final class WeakReferenceNode implements DescribedNode {

  private final List references;

  /**
   * Creates a node over the specified weak references.
   *
   * @param references the weak references to the children.
   */
  public WeakReferenceNode(List references) {
    super();
    this.references = references;
  }

  /**
   * Returns the referents, with a marker text for collected ones.
   *
   * @return the children of this node.
   */
  public final Object[] getChildren() {
    Object[] objects = new Object[this.references.size()];
    
    int i = 0;
    
    for (Iterator iter = this.references.iterator(); iter.hasNext(); i++) {
      WeakReference reference = (WeakReference) iter.next();
      PublishedValue2 referent = (PublishedValue2) reference.get();
      
      if (referent == null) {
        objects[i] = "--- Garbage Collected ---";
      }
      else {
        objects[i] = referent;
      }
    }

    return objects;
  }

  /**
   * Returns the localized description of this node.
   */
  public final String getDescription() {
    return LocalizedText.rootLower.format( new String[] {} );
  }
}
