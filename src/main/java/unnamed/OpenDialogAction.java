/*
 * When the action fires, builds a SegmentEditTask from the owner's source and context and the key
 * and value of the model's first group. It then shows the task through PublisherDialogs over the
 * panel from the owner's panelProvider.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import portal.publishers.PublisherDialogs;

final class OpenDialogAction implements ActionListener {

    OpenDialogAction(SegmentPanel panel, TwinRange twinrange) {
        owner = panel;
        model = twinrange;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        JPanel panel = owner.panelProvider.getPanel();
        // The group is read when the action fires, not at construction, so the task reflects the
        // model's state at that moment.
        SegmentEditTask task = new SegmentEditTask(owner.source,
                model.firstGroup().getKey(),
                model.firstGroup().getValue(), owner.context);
        PublisherDialogs.showTask(panel, task, false);
    }

    private SegmentPanel owner;
    private TwinRange model;
}
