/*
 * Lets the user switch, through three grouped toggle buttons, between the left area alone, the
 * right area alone, or both stacked in a vertical split pane. All three views are assembled from
 * parts of the synchronizer that setModel provides. On every switch the content panel is emptied
 * and rebuilt, and the split state of the right timeline panel is updated to match. The same
 * button strip is moved into whichever layout is active, so it appears in each one.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class ViewSwitcherPanel {
    private final JToggleButton firstButton;
    private final JToggleButton secondButton;
    private final JToggleButton thirdButton;
    private final ManagedPanel buttonPanel;
    private final ManagedPanel contentPanel;
    private RangeSynchronizer synchronizer;

    /**
     * The buttons sit in grid columns 1 to 3 in the order second, first, third. Because they share
     * a ButtonGroup, exactly one stays selected, and the second button starts selected, so the
     * first layout shown is the left-area view.
     */
    public ViewSwitcherPanel() {
        this.firstButton = createModeButton(MessageStrings.firstViewTip.join(new String[0]), 'r');
        this.secondButton = createModeButton(MessageStrings.secondViewTip.join(new String[0]), 'g');
        this.thirdButton = createModeButton(MessageStrings.thirdViewTip.join(new String[0]), 'a');
        this.buttonPanel = new ManagedPanel(new FormLayout());
        this.contentPanel = new ManagedPanel(new FormLayout());
        this.firstButton.addActionListener(new ViewSelectionListener(this));
        this.secondButton.addActionListener(new AlternateTriggerListener(this));
        this.thirdButton.addActionListener(new TriggerActionListener(this));
        this.secondButton.setIcon(Icons.secondViewIcon.getIcon());
        this.firstButton.setIcon(Icons.firstViewIcon.getIcon());
        this.thirdButton.setIcon(Icons.thirdViewIcon.getIcon());
        this.buttonPanel.add(this.secondButton,
                new GridConstraints(1, 0, (byte) 0).insets(0, 2, 0, 0).build());
        this.buttonPanel.add(this.firstButton,
                new GridConstraints(2, 0, (byte) 0).insets(0, 2, 0, 0).build());
        this.buttonPanel.add(this.thirdButton,
                new GridConstraints(3, 0, (byte) 0).insets(0, 2, 0, 0).build());
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(this.secondButton);
        buttonGroup.add(this.firstButton);
        buttonGroup.add(this.thirdButton);
        this.secondButton.setSelected(true);
    }

    /**
     * Requires the synchronizer to be set, because every branch reads from it. removeAll runs
     * first in each branch since the same components are re-added every time. The third branch
     * uses a vertical split and a resize weight of 0.5, so the top and bottom
     * halves share any extra height equally.
     */
    final void layoutSelectedView() {
        if (this.secondButton.isSelected()) {
            this.contentPanel.removeAll();
            this.contentPanel.add(this.synchronizer.getSelectionSink().getComponent(),
                    new GridConstraints(0, 0, (byte) 0).fillHorizontal().build());
            this.contentPanel.add(this.buttonPanel, new GridConstraints(1, 0, (byte) 0).anchorRight().build());
            this.contentPanel.add(this.synchronizer.getLeftPanel(),
                    new GridConstraints(0, 1, (byte) 0).span(2, 1).fillBoth().insets(6, 0, 0, 0).build());
            // Both the left-only view and the stacked view mark the right range as active, and
            // only the right-only view turns it off.
            this.setSplitVisible(true);
            this.contentPanel.validate();
            this.contentPanel.repaint();
        } else if (this.firstButton.isSelected()) {
            this.contentPanel.removeAll();
            this.contentPanel.add(this.synchronizer.getTarget().getHeader().getComponent(),
                    new GridConstraints(0, 0, (byte) 0).fillHorizontal().build());
            this.contentPanel.add(this.buttonPanel, new GridConstraints(1, 0, (byte) 0).anchorRight().build());
            this.contentPanel.add(this.synchronizer.getTarget().getPanel(),
                    new GridConstraints(0, 1, (byte) 0).span(2, 1).fillBoth().build());
            this.setSplitVisible(false);
            this.contentPanel.validate();
            this.contentPanel.repaint();
        } else {
            this.setSplitVisible(true);
            this.contentPanel.removeAll();
            JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
            ManagedPanel topPanel = new ManagedPanel(new FormLayout());
            topPanel.add(this.synchronizer.getSelectionSink().getComponent(),
                    new GridConstraints(0, 0, (byte) 0).build());
            topPanel.add(this.buttonPanel, new GridConstraints(1, 0, (byte) 0).anchorEnd().build());
            topPanel.add(this.synchronizer.getLeftPanel(),
                    new GridConstraints(0, 1, (byte) 0).span(2, 1).fillBoth().insets(6, 0, 0, 0).build());
            ManagedPanel bottomPanel = new ManagedPanel(new FormLayout());
            bottomPanel.add(this.synchronizer.getTarget().getHeader().getComponent(),
                    new GridConstraints(0, 0, (byte) 0).build());
            bottomPanel.add(this.synchronizer.getTarget().getPanel(),
                    new GridConstraints(0, 1, (byte) 0).span(2, 1).fillBoth().build());
            splitPane.setTopComponent(topPanel);
            splitPane.setBottomComponent(bottomPanel);
            splitPane.setOneTouchExpandable(false);
            splitPane.setBorder(null);
            splitPane.setResizeWeight(0.5);
            this.contentPanel.add(splitPane, new GridConstraints(0, 0, (byte) 0).fillBoth().build());
            this.contentPanel.validate();
            this.contentPanel.repaint();
        }
    }

    /**
     * Setting the model immediately lays out the currently selected view, so this must be called
     * before the content panel is shown.
     */
    public final void setModel(RangeSynchronizer rangeSynchronizer) {
        this.synchronizer = rangeSynchronizer;
        this.layoutSelectedView();
    }

    /**
     * Activates or deactivates the right panel's range, repaints the panel, and switches its drag
     * handling to match.
     */
    private void setSplitVisible(boolean visible) {
        this.synchronizer.getRightPanel().getRightRange().setVisible(visible);
        ScrollableTimelinePanel scrollableTimelineModel = this.synchronizer.getRightPanel();
        scrollableTimelineModel.repaint();
        this.synchronizer.getRightPanel().updateDragHandler(visible);
    }

    public final ManagedPanel getContentPanel() {
        return this.contentPanel;
    }

    /**
     * Each button shows only an icon and a tooltip; the label text is used solely as the tooltip,
     * and the mnemonic character is set on the button.
     */
    private static JToggleButton createModeButton(String label, char mnemonic) {
        JToggleButton button = new JToggleButton();
        button.setToolTipText(label);
        button.setMnemonic(mnemonic);
        button.setFont(PortalLookAndFeel.getToolbarFont());
        button.setMargin(new Insets(1, 1, 1, 1));
        return button;
    }
}
