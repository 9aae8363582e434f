/*
 * Whenever the action fires, passes false to HelpTreePanel.setExpanded for the owning panel.
 */
package unnamed;

final class DisableListener implements java.awt.event.ActionListener {

    private HelpTreePanel owner;

    DisableListener(HelpTreePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event) {
        HelpTreePanel.setExpanded(owner, false);
    }
}
