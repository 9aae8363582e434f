/*
 * Whenever the action fires, calls HelpTreePanel.resetTree on the owning panel.
 */
package unnamed;

final class ResetListener implements java.awt.event.ActionListener {

    private HelpTreePanel owner;

    ResetListener(HelpTreePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event) {
        HelpTreePanel.resetTree(owner);
    }
}
