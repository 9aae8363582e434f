/*
 * Whenever the action fires, calls AlarmTreePublisher.bind with the owning panel's context and
 * main panel.
 */
package unnamed;

final class ApplyListener implements java.awt.event.ActionListener {

    private HelpTreePanel owner;

    ApplyListener(HelpTreePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event) {
        AlarmTreePublisher.bind(owner.context, owner.mainPanel);
    }
}
