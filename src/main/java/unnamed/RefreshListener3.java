/*
 * Whenever the action fires, applies the tree's selected filter to the owning panel through
 * HelpTreePanel.applyFilter.
 */
package unnamed;

final class RefreshListener3 implements java.awt.event.ActionListener {

    private HelpTreePanel owner;

    RefreshListener3(HelpTreePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event) {
        HelpTreePanel.applyFilter(owner, owner.tree.getSelectedFilter());
    }
}
