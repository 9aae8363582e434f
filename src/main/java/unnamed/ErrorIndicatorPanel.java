package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * This is just a label and a tooltip that needs to be in sync with the label.
 */
public final class ErrorIndicatorPanel extends JPanel{
	/**
	 * The 'red X' label.
	 */
	final JLabel label = new JLabel(wmt.common.gui.utilities.Icons.error.getIcon());
	
	/**
	 * The tooltip window when it's shown
	 */
	JWindow window;
	
	/**
	 * The list of help items currently registered.
	 */
	HelpEntry[] items = new HelpEntry[0];

	/**
	 * Creates an empty error help panel.
	 */
	public ErrorIndicatorPanel() {
		// The label sits on the east edge and stays hidden until at least one help item is shown.
		super(new BorderLayout());
		add(label, "East");
		label.setVisible(false);

		// Clicking the label is handled by ClickHandler2, which receives this panel.
		label.addMouseListener(new ClickHandler2(this));
	}

	/**
	 * Sets the items for this panel, skipping those whose keys are already stored.
	 * @param entries The list of items
	 */
	public final void setItems(HelpEntry ... entries){
		// Entries whose keys are in the stored preference set were dismissed earlier and are left
		// out.
		Set storedKeys = wmt.common.app.AppPreferences.getStoredSet();
		List remaining = new ArrayList();
		// A null varargs array is treated as no entries.
		if (entries == null)
			entries = new HelpEntry[0];
        for (final HelpEntry helpEntry : entries){
            if (!storedKeys.contains(helpEntry.getCode()))
                remaining.add(helpEntry);
        }

		items = (HelpEntry[]) remaining.toArray(new HelpEntry[0]);
		// Any earlier popup is disposed first, so only one tooltip window exists at a time.
		closeWindow();
		if (items.length == 0) {
			label.setVisible(false);
			return;
		}
		label.setVisible(true);
		// buildWindow sets the window field; it must run before the focus request and listener
		// setup below.
		final Window windowAncestor = buildWindow(items);
		window.requestFocusInWindow();
		window.addWindowFocusListener(new WindowFocusHandler3(this));

		// Each call with items adds another set of listeners, and none of these listeners are
		// removed here.
		addHierarchyBoundsListener(new HierarchyBoundsRefresher(this));

		windowAncestor.addWindowStateListener(new WindowStateIgnorer(this));
        windowAncestor.addWindowFocusListener(new WindowFocusHandler2(this));
	}

	/**
	 * Builds the tooltip window with the contained help items.
	 * @param entries The help items to add.
	 * @return The Window that is the parent of the tooltip window.
	 */
	private Window buildWindow(HelpEntry ... entries) {
		// The label must already be inside a window hierarchy, or the ancestor is null and the
		// popup has no owner.
		final Window ancestor = SwingUtilities.getWindowAncestor(label);
		window = new JWindow(ancestor);
		JPanel content = PanelFactory.createBorderPanel();
		content.setOpaque(true);
		JToolTip toolTip = label.createToolTip();
		Color background = toolTip.getBackground();
		Color foreground = toolTip.getForeground();
		content.setBackground(background);
		content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
		// A single column with one row for each entry.
		final JPanel entriesPanel = PanelFactory.createGridPanel(entries.length, 1);
		window.getContentPane().add(content);
		content.add(entriesPanel, "Center");
		JButton closeButton = new JButton(Messages.closeLabel.format(new String[0]));
		closeButton.setFont(PortalLookAndFeel.getDefaultFont());
		JPanel buttonPanel = PanelFactory.createTwoColumnPanel(new JComponent[0], new JComponent[]{closeButton});
		buttonPanel.setOpaque(false);
		content.add(buttonPanel, "South");
        for (final HelpEntry helpEntry : entries){
            final portal.ui.widgets.RichTextPanel textPanel = new portal.ui.widgets.RichTextPanel(helpEntry.label);
            textPanel.applyFont(PortalLookAndFeel.getDefaultFont());
            textPanel.makeOpaque(true);
            textPanel.applyBackground(background);
            textPanel.applyForeground(foreground);
            entriesPanel.add(textPanel.getComponent());
        }
        // The window is packed before it is shown, so the size is known when positionWindow reads
        // its width.
        window.pack();
		// The window is shown later on the event thread, after the current layout has finished.
		SwingUtilities.invokeLater(new VisibleShower(this));

		closeButton.addActionListener(new ActionForwarder2(this));
		return ancestor;
	}

	/**
	 * Disposes the tooltip window if it is shown.
	 */
	void closeWindow() {
		if (window != null) {
			window.dispose();
			window = null;
		}
	}

	/**
	 * Places the given window below the label, right-aligned with it.
	 */
	static void positionWindow(ErrorIndicatorPanel panel, JWindow popup) {
		// Skips windows that are null or not yet laid out.
		if (popup != null && popup.isValid()) {
			Point location = panel.label.getLocationOnScreen();
			int height = panel.label.getHeight();
			// Vertically, the popup starts at the label's middle plus half the icon height, which
			// is the bottom of the icon when it is centred.
			int y = location.y + (height + panel.label.getIcon().getIconHeight()) / 2;
			// Its right edge lines up with the label's right edge.
			popup.setLocation(new Point(location.x - popup.getWidth() + panel.label.getWidth(), y));
		}
	}

	/**
	 * Closes the tooltip window once it loses the focus.
	 */
	static void onFocusLost(ErrorIndicatorPanel panel) {
		panel.closeWindow();
	}

	/**
	 * Hides and shows the visible tooltip window again.
	 */
	static void refreshWindow(ErrorIndicatorPanel panel) {
		// Hiding and showing again brings a visible popup back to the front.
		if (panel.window != null && panel.window.isVisible()) {
			panel.window.setVisible(false);
			panel.window.setVisible(true);
		}
	}

	/**
	 * Hides the label, stores the keys of all current items and closes the tooltip window.
	 */
	static void dismissItems(ErrorIndicatorPanel panel) {
		panel.label.setVisible(false);
		Set keys = new TreeSet();
		HelpEntry[] entries = panel.items;
		int length = entries.length;
		for (int i = 0; i < length; i++) {
			keys.add(entries[i].getCode());
		}
		// Storing the keys keeps these entries out of later calls to setItems.
		wmt.common.app.AppPreferences.storeSet(keys);
		panel.closeWindow();
	}
}
