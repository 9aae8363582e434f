/*
 * Shows a single-root tree in a scroll pane, set up from a NodeSpec, and binds it to a
 * ValueSource2 through a TreeModelUpdater registered with ShowingBinder. setFilter expands the
 * parents of matching nodes at once when the bound source has a value. Otherwise it keeps the
 * filter in pendingFilter, which clearPendingFilter clears.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import unnamed.BooleanBox;
import unnamed.Messages;
import unnamed.ObjectFilter;
import unnamed.Refreshable3;
import unnamed.SelectableTree;
import unnamed.TreeDialog;

public final class SelectionTreeWidget
  implements ComponentProvider
{
  public SelectionTreeWidget(TreeCellRenderer cellRenderer, String rootName, String name)
  {
    this(cellRenderer, NodeSpec.create(rootName, name));
  }
  
  public SelectionTreeWidget(TreeCellRenderer cellRenderer, NodeSpec nodeDescriptor)
  {
    this.treeConfig = nodeDescriptor;
    this.tree = new SelectableTree();
    this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    this.tree.putClientProperty("JTree.lineStyle", Messages.TREE_LINE_STYLE
      .format(new String[0]));
    this.tree.setShowsRootHandles(true);
    this.tree.setCellRenderer(cellRenderer);
    
    // Editing is turned on only when the NodeSpec provides an editor, and that editor is then
    // installed as the cell editor.
    this.tree.setEditable(nodeDescriptor.hasEditor());
    if (nodeDescriptor.hasEditor()) {
      this.tree.setCellEditor(nodeDescriptor.getEditor());
    }
    DefaultTreeModel treeModel = (DefaultTreeModel)this.tree.getModel();
    // The model starts with only a root node carrying the NodeSpec's name.
    treeModel.setRoot(new DefaultMutableTreeNode(nodeDescriptor.getName()));
    this.scrollPane = new JScrollPane(this.tree);
    this.refreshAction = new TreeModelUpdater(this, treeModel);
    this.panel.add(this.scrollPane, "Center");
  }
  
  public final portal.publishers.ValueSource2 getSelection()
  {
    return this.selection;
  }
  
  public final void setValue(portal.publishers.ValueSource2 value)
  {
    // The published selection is reset to false first, so a selection made under the previous
    // source is not reported for the new one.
    this.selection.matches(BooleanBox.valueOf(false));
    this.value = value;
    this.helper.bind(value, this.tree, this.refreshAction);
    TreeDialog.attach(this.tree, value);
  }
  
  public final JComponent getComponent()
  {
    return this.panel;
  }
  
  public final JTree getTree()
  {
    return this.tree;
  }
  
  public final void setFilter(ObjectFilter filter)
  {
    if ((this.value != null) && (this.value.hasValue())) {
      expandMatching(filter);
    } else {
      this.pendingFilter = filter;
    }
  }
  
  /**
   * Walks every node in preorder from the root and expands the parent path of each node whose user
   * object the filter accepts. Matching nodes thus become visible without being expanded
   * themselves. Example: a match at root/A/B expands root/A.
   */
  final void expandMatching(ObjectFilter filter)
  {
    DefaultTreeModel treeModel = (DefaultTreeModel)this.tree.getModel();
    
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();
    
    TreePath rootPath = new TreePath(treeModel.getPathToRoot(root));
    
    // The root is expanded first, so its direct children show even when nothing matches.
    this.tree.expandPath(rootPath);
    
    Enumeration nodes = root.preorderEnumeration();
    while (nodes.hasMoreElements())
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
      try
      {
        // A user object the filter cannot cast throws ClassCastException and is skipped, so mixed
        // node types do not stop the walk.
        if (filter.applies(node.getUserObject()))
        {
          TreePath path = new TreePath(treeModel.getPathToRoot(node)).getParentPath();
          if (!this.tree.isExpanded(path)) {
            this.tree.expandPath(path);
          }
        }
      }
      catch (ClassCastException e) {}
    }
  }
  
  /**
   * Clears any waiting filter and always returns null, whatever filter is passed.
   */
  static ObjectFilter clearPendingFilter(SelectionTreeWidget widget, ObjectFilter filter)
  {
    widget.pendingFilter = null;
    return null;
  }
  
  /**
   * Keeps a node to select once the tree is loaded; null clears it.
   */
  final void setPendingSelection(Object node)
  {
    this.pendingSelection = node;
  }
  
  /**
   * Selects and shows the first node, in preorder, whose user object equals the given one.
   */
  final void selectNode(Object userObject)
  {
    DefaultTreeModel treeModel = (DefaultTreeModel)this.tree.getModel();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();
    Enumeration nodes = root.preorderEnumeration();
    while (nodes.hasMoreElements())
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
      if (userObject.equals(node.getUserObject()))
      {
        TreePath path = new TreePath(treeModel.getPathToRoot(node));
        this.tree.setSelectionPath(path);
        this.tree.scrollPathToVisible(path);
        return;
      }
    }
  }
  
  JTree tree;
  /**
   * Node waiting to be selected once the tree is loaded, or null.
   */
  Object pendingSelection;
  private JPanel panel = new JPanel(new BorderLayout());
  private JScrollPane scrollPane;
  private Refreshable3 refreshAction;
  private ShowingBinder helper = new ShowingBinder();
  portal.publishers.ValueSource2 value;
  /**
   * Published value returned by getSelection; setValue resets it to false.
   */
  portal.publishers.PublishedValue selection = new portal.publishers.PublishedValue();
  final NodeSpec treeConfig;
  /**
   * Filter waiting for the bound source to get a value; it is null when no filter is waiting.
   */
  ObjectFilter pendingFilter;
}
