/*
 * On each action, asks the list's data model to show its dialog, with the window that contains the
 * list's content pane as parent; that window is cast to JFrame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

final class ShowDialogAction implements ActionListener {

    private ChannelPanelList spList;

    ShowDialogAction(final ChannelPanelList spList) {
        this.spList = spList;
    }

    public final void actionPerformed(final ActionEvent e) {
        spList.dataModel.showDialog(
                (JFrame) SwingUtilities.windowForComponent(
                        spList.contentPane));
    }
}
