/*
 * The help button's action: shows the help of the tree's selected node through
 * HelpTreePanel.showHelp.
 */
package unnamed;

final class RefreshListener3 implements java.awt.event.ActionListener {

    private HelpTreePanel owner;

    RefreshListener3(HelpTreePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event) {
        HelpTreePanel.showHelp(owner, owner.tree.getSelectedNode());
    }
}
