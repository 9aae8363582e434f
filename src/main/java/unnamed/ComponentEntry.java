/*
 * Holds a Swing component with an int index and an enabled flag, and supplies static helpers that
 * compare ModelNode objects. equalByLocation and hashOf both use ID, type and primary physical
 * location, so nodes that are equal under the first get the same hash from the second.
 * compareByLocation orders by location only.
 */
package unnamed;

import javax.swing.JComponent;

public class ComponentEntry {

  /**
   * Returns false unless both arguments are ModelNodes with equal ID, equal type and locations
   * that ContextValidator.equalsNullSafe accepts; a null argument is never an instance, so it
   * gives false.
   */
  public static boolean equalByLocation(Object o, Object p) {
    if ((o instanceof wmt.common.framework.ModelNode) && (p instanceof wmt.common.framework.ModelNode)) {
        wmt.common.framework.ModelNode m = (wmt.common.framework.ModelNode)o;
        wmt.common.framework.ModelNode n = (wmt.common.framework.ModelNode)p;

        if (!m.getID().equals(n.getID()))             {
            return false;
        }
        if (!m.getType().equals(n.getType())) {
            return false;
        }
        if (!ContextValidator.equalsNullSafe(m
                              .getPrimaryPhysicalLocation(),
            n.getPrimaryPhysicalLocation())) {
            return false;
        }
        return true;
    }
    return false;
  }
  
  public static int hashOf(wmt.common.framework.ModelNode p) {
    int b = p.getID().hashCode(); 
    b += p.getType().hashCode()*29;
    wmt.common.framework.PhysicalLocation pl; 
    // A null location adds 0, and the weights 29 and 47 mix type and location into the ID hash,
    // with int overflow wrapping around.
    b += 47*((pl= p.getPrimaryPhysicalLocation()) == null ? 0 : pl.hashCode());
    return b; 
  }

  /**
   * Non-ModelNodes sort before ModelNodes (-1), and two non-ModelNodes compare as equal (0).
   */
  public static int compareByLocation(Object o, Object p) {
    if (!(o instanceof wmt.common.framework.ModelNode))
      return (p instanceof wmt.common.framework.ModelNode) ? -1 : 0;
    if (!(p instanceof wmt.common.framework.ModelNode)) {
      return 1;
    }
    return ((wmt.common.framework.ModelNode)o).getPrimaryPhysicalLocation().compareTo(((wmt.common.framework.ModelNode)p).getPrimaryPhysicalLocation());
  }

  /**
   * requireNonNull is called on the component before any field is set; the rowHeight argument is
   * stored as index.
   */
  public ComponentEntry(JComponent media, int rowHeight, boolean checkFlag) {
    ContextValidator.requireNonNull(media);
    this.enabled = checkFlag;
    component = media;
    index = rowHeight;
  }

  public ComponentEntry() {
  }
  
  JComponent component;
  int index;
  boolean enabled;
}
