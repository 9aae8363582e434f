/*
 * Presents any object as a Swing tree by deriving each node's children from its type. The children
 * are the provider's children, a collection's elements, a map's entries, an object array's
 * elements, an entry's key and value, or otherwise the object's field values read by reflection.
 * Every node except the root is a Wrapper around the real value, and childrenOf unwraps a node
 * before inspecting it. Each node's child list is built on first request and then cached, so later
 * changes to the objects are not shown. Listener registration and edits are ignored, so the model
 * never fires change events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree model that displays the contents of any java object, using reflection.
 */
final class ObjectTreeModel implements TreeModel {
  /**
   * A cache of the children of each node.
   */
  private final Map childCache;
  /**
   * The root of the tree.
   */
  private Object root;

  /**
   * Creates a new ObjectTreeModel.
   * 
   * @param root
   *          the root of this tree
   */
  ObjectTreeModel(Object root) {
    this.root = root;
    childCache = new HashMap();
  }

  /**
   * {@inheritDoc}
   * 
   * @ignore
   */
  public void addTreeModelListener(TreeModelListener l) {
  }

  /**
   * {@inheritDoc}
   */
  public Object getChild(Object parent, int index) {
    // An index outside the child count throws ArrayIndexOutOfBoundsException.
    return childrenOf(parent)[index];
  }

  /**
   * Returns a copy of the children of a node.
   * 
   * @param parent
   *          the node to get children of
   */
  private Object[] childrenOf(Object parent) {
    List children = (List) childCache.get(parent);
    if (children == null) {
      Object obj = parent;
      if (parent instanceof Wrapper)
        obj = ((Wrapper) parent).value;

      // The checks run in order, so an object that is both a ChildrenProvider and a Collection is
      // treated as a provider. A null children array gives no children.
      if (obj instanceof ChildrenProvider) {
        ChildrenProvider model = (ChildrenProvider) obj;
        children = new ArrayList();
        Object[] modelChildren = model.getChildren();
        if (modelChildren != null)
          for (int i = 0; i < modelChildren.length; i++) {
            Object child = modelChildren[i];
            children.add(new Wrapper(child));
          }
      } else if (obj instanceof Collection) {
        children = new ArrayList();
        Collection collection = (Collection) obj;
        for (Iterator childIt = collection.iterator(); childIt.hasNext();) {
          Object child = childIt.next();
          children.add(new Wrapper(child));
        }
      } else if (obj instanceof Map) {
        children = new ArrayList();
        Map map = (Map) obj;
        for (Iterator childIt = map.entrySet().iterator(); childIt.hasNext();) {
          Object child = childIt.next();
          children.add(new Wrapper(child));
        }
      } else if (obj != null && obj.getClass().isArray() && !obj.getClass().getComponentType().isPrimitive()) {
        children = new ArrayList();
        Object[] array = (Object[]) obj;
        for (int i = 0; i < array.length; i++) {
          Object child = array[i];
          children.add(new Wrapper(child));
        }
      } else if (obj instanceof Map.Entry) {
        children = new ArrayList();
        children.add(new Wrapper(((Map.Entry) obj).getKey()));
        children.add(new Wrapper(((Map.Entry) obj).getValue()));
      } else {
        children = new ArrayList();
        Object[] fieldValues = ReflectionUtil.getFieldValues(obj);
        for (int i = 0; i < fieldValues.length; ++i) {
          Object value = fieldValues[i];
          children.add(new Wrapper(value));
        }
      }
      // A PublishedValue2 gets its state as one extra, last child, whichever branch built the
      // list.
      if (obj instanceof portal.publishers.PublishedValue2) {
        portal.publishers.PublishedValue2 table = (portal.publishers.PublishedValue2) obj;
        children.add(new Wrapper(table.getState()));
      }
      childCache.put(parent, children);
    }
    // Returns a new array, so callers can't change the cached list.
    return children.toArray();
  }

  /**
   * {@inheritDoc}
   */
  public int getChildCount(Object parent) {
    return childrenOf(parent).length;
  }

  /**
   * {@inheritDoc}
   */
  public int getIndexOfChild(Object parent, Object child) {
    Object[] children = childrenOf(parent);
    for (int i = 0; i < children.length; i++) {
      // Matches because childrenOf returns the same cached Wrapper instances each time. A child
      // that isn't present gives -1.
      if (ContextValidator.equalsNullSafe(children[i], child))
        return i;
    }
    return -1;
  }

  /**
   * {@inheritDoc}
   */
  public Object getRoot() {
    return root;
  }

  /**
   * For our purposes, any node with no children is a leaf.
   * 
   * {@inheritDoc}
   */
  public boolean isLeaf(Object node) {
    if (childrenOf(node).length == 0)
      return true;
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @ignore
   */
  public void removeTreeModelListener(TreeModelListener l) {
  }

  /**
   * {@inheritDoc}
   * 
   * @ignore
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
  }
}
