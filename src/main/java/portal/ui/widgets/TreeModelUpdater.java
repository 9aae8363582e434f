package portal.ui.widgets;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import unnamed.CalendarFormatter;
import unnamed.Refreshable3;

/**
* refreshes the tree model from the owner's tree source.
*/
final class TreeModelUpdater implements Refreshable3
{
    /** construct. */
    TreeModelUpdater(SelectionTreeWidget parent, DefaultTreeModel model)
    {
	    this.owner = parent;
        this.treeModel = model;
    }

    public final void getSources()
    {
        // An editable source means the tree is ready; a loading source or a missing source shows a
        // single placeholder root instead.
        if(owner.value.isEditable())
        {
            // Editing is cancelled before the model changes so an open editor does not refer to a
            // replaced node.
            owner.tree.cancelEditing();
            ((ValueTree)owner.value.getValue()).getChanges(treeModel);
	        owner.tree.setRootVisible(owner.treeConfig.isVisible());
        }
        else if(owner.value.getStatus().isLoading())
        {
			// The placeholder root is forced visible so the loading or empty text can be seen.
			Object loading = owner.treeConfig.getName();
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(loading);
            treeModel.setRoot(node);
			owner.tree.setRootVisible(true);
        }
		else
        {
   			Object noTree = owner.treeConfig.getDescription();
		    DefaultMutableTreeNode node = new DefaultMutableTreeNode(noTree);
			treeModel.setRoot(node);
			owner.tree.setRootVisible(true);
        }

		// With the root hidden, expanding it is what makes its children appear at the top level.
		if(!owner.treeConfig.isVisible()) { owner.tree.expandPath(new TreePath(treeModel.getRoot())); }

        // once the tree is ready, select the pending node.
        if(owner.value.isEditable() && owner.pendingSelection != null)
        {
            // The pending selection is applied only once the tree is ready and then cleared, so
            // later refreshes do not reselect it.
            owner.selectNode(owner.pendingSelection);
            owner.setPendingSelection(null); // it's a one-time thing. kill it here.
        }

		// make the enabled state updater work by updating its state.
        owner.selection.setValue(CalendarFormatter.toBoolean(owner.value.isEditable()));
    }

    /** the owning widget. */
    private SelectionTreeWidget owner;

    /** this is the model that receives the nodes. */
    private DefaultTreeModel treeModel;
}
