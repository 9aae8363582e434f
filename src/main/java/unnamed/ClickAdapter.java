package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import wmt.common.app.HelpSubsystem;

/**
 * Link part of a LinkLabelPanel: a click opens the manual at the panel's help topic, or shows the
 * help system's warning when no help set is installed.
 */
final class ClickAdapter extends MouseAdapter {
    private LinkLabelPanel owner;
    private String topicId;

    ClickAdapter(LinkLabelPanel owner, String topicId) {
        this.owner = owner;
        this.topicId = topicId;
    }

    public final void mouseClicked(MouseEvent event) {
        // The panel has no scope of its own; the help set is the one application-wide manual.
        HelpSubsystem helpSubsystem = wmt.common.app.AppServices.getHelpSubsystem(null);
        if (helpSubsystem.doesHelpSetExist()) {
            helpSubsystem.showManualTopic(this.topicId);
        } else {
            helpSubsystem.showWarningMessage();
        }
    }
}
