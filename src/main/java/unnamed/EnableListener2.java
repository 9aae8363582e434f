/*
 * Whenever the action fires, passes true to HelpTreePanel.setExpanded for the owning panel.
 */
package unnamed;

final class EnableListener2 implements java.awt.event.ActionListener {

    private HelpTreePanel owner;

    EnableListener2(HelpTreePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event) {
        HelpTreePanel.setExpanded(owner, true);
    }
}
