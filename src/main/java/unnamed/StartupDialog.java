/*
 * Modal confirmation dialog that shows an icon and a message from ErrorReportRegistry above a row
 * with a "don't show again" checkbox, OK and Cancel. Whether it is suppressed is read once, at
 * construction, from the HIDE_CLOSE_CONFIRMATION_DIALOG preference. When it is suppressed, show
 * returns without displaying anything. OK, Cancel and Escape pass the dialog itself to their
 * listeners.
 */
package unnamed;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class StartupDialog extends JDialog
{
	/**
	 * Starts true on every construction and is read through isShowEnabled.
	 */
	boolean showEnabled;
	private final boolean suppressed;
	final JCheckBox dontShowCheckBox;

	public StartupDialog(Frame owner)
	{
		super(owner, Messages.dialogTitle.join(new String[0]), true);
		showEnabled = true;
		suppressed = AppPreferences.isSettingOn(PreferenceKey.HIDE_CLOSE_CONFIRMATION_DIALOG);
		PortalLookAndFeel.installDialogDefaults(this, 8);
		// Escape cancels the dialog
		WindowUtils.register(getRootPane(), java.awt.event.KeyEvent.VK_ESCAPE, new DialogCancelListener(this));
		JButton okButton = new JButton(Messages.okButtonText.join(new String[0]));
		okButton.addActionListener(new DialogOkListener(this));
		JButton cancelButton = new JButton(Messages.cancelButtonText.join(new String[0]));
		cancelButton.addActionListener(new DialogCancelListener(this));
		dontShowCheckBox = new JCheckBox(Messages.dontShowAgainText.join(new String[0]));
		dontShowCheckBox.setMnemonic('d');
		dontShowCheckBox.setFont(PortalLookAndFeel.getSmallFont());
		// Since show does nothing when suppressed, the box always starts unchecked whenever the
		// dialog is actually seen.
		dontShowCheckBox.setSelected(suppressed);
		JPanel base$ = new JPanel(new FormLayout());
		JPanel controlPanel = new JPanel(new FormLayout());
		// The checkbox takes all the spare width (weight 1), pushing OK and Cancel to the right.
		GridLayoutConstraints left = new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0);
		controlPanel.add(dontShowCheckBox, left);
		GridLayoutConstraints ok = new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0);
		controlPanel.add(okButton, ok);
		GridLayoutConstraints last = new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
		controlPanel.add(cancelButton, last);
		IconResource formatter = Icons.dialogIcon;
		ErrorReportRegistry registry = ErrorReportRegistry.INSTANCE;
		JLabel message = new JLabel(formatter.getIcon(registry, false));
		JTextPane viewer = new JTextPane();
		viewer.setText(ErrorReportRegistry.callBuildMessage());
		// A read-only text pane that is not opaque shows the message over the dialog's own
		// background.
		viewer.setEditable(false);
		viewer.setOpaque(false);
		// Icon and text share row 0; the icon keeps 6 pixels to its right, and both keep space
		// below (12 and 18) before the button row.
		GridLayoutConstraints message$ = new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 12, 6), 0, 0);
		base$.add(message, message$);
		GridLayoutConstraints viewer$ = new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 18, 0), 0, 0);
		base$.add(viewer, viewer$);
		// The button row spans both columns.
		GridLayoutConstraints controlPanel$ = new GridLayoutConstraints(0, 1, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
		base$.add(controlPanel, controlPanel$);
		getContentPane().setLayout(new FormLayout());
		// A 12-pixel margin on every side separates the content from the dialog edge.
		GridLayoutConstraints base$c = new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 12, 12), 0, 0);
		getContentPane().add(base$, base$c);
		// With OK as the default button, Enter confirms the dialog.
		getRootPane().setDefaultButton(okButton);
		// pack comes first so the size is known when the dialog is centered on its owner.
		pack();
		setLocationRelativeTo(owner);
	}

	public final void show()
	{
		// A suppressed dialog is never displayed and, although modal, never blocks the caller.
		if(suppressed)
			return;
		super.show();
	}

	public final boolean isShowEnabled()
	{
		return showEnabled;
	}

}
