/*
 * Shows a frame where the user picks 800x600, 880x660 or 1024x768 from radio buttons, with Apply
 * and Close buttons, and resizes the owner window to the chosen size. show is the only way to
 * create a dialog. It hands the dialog to the apply, close and reset listeners, lays out the
 * controls, then packs and shows the frame. applySelectedSize reads which button is selected, and
 * close hides and disposes the frame.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import wmt.common.gui.utilities.GridConstraints;

/**
 * Dialog for choosing the size of the owner window.
 */
public final class ResolutionDialog
{
	final Window owner;
	private JFrame frame;
	JRadioButton size800Button = new JRadioButton("800x600");
	JRadioButton size880Button = new JRadioButton("880x660 (default)");
	JRadioButton size1024Button = new JRadioButton("1024x768");

	private ResolutionDialog(Window anOwner)
	{
		owner = anOwner;
	}

	/**
	 * Closes the frame for this dialog.
	 */
	public void close()
	{
		// Later calls return at once because the first call clears frame.
		if(frame == null)
			return;
		frame.hide();
		frame.dispose();
		frame = null;
	}

	public static void show(Window anOwner)
	{
		ResolutionDialog aDialog = new ResolutionDialog(anOwner);
		aDialog.frame = new JFrame(LocalizedText.windowSize.join(new String[0]));
		ButtonPanel aPanel = new ButtonPanel(aDialog.frame);
		aPanel.addSpacer();
		ActionListener anEvent = new OwnerRefreshListener2(aDialog);
		aPanel.addButton(Messages.applyText.join(new String[0]), anEvent, true);
		aPanel.addButton(Messages.closeText.join(new String[0]), new OwnerCloseListener(aDialog), false);
		// The group keeps at most one size selected, and 880x660 starts selected, so exactly one
		// stays selected.
		ButtonGroup aButtonGroup = new ButtonGroup();
		aButtonGroup.add(aDialog.size800Button);
		aButtonGroup.add(aDialog.size880Button);
		aButtonGroup.add(aDialog.size1024Button);
		aDialog.size880Button.setSelected(1 != 0);
		// One shared reset listener is attached to all three size buttons, so a click on any size
		// reaches the same handler.
		ActionListener anActionHandler = new OwnerResetListener(aDialog);
		aDialog.size800Button.addActionListener(anActionHandler);
		aDialog.size880Button.addActionListener(anActionHandler);
		aDialog.size1024Button.addActionListener(anActionHandler);
		JPanel aContainer = new JPanel(new FormLayout());
		aContainer.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		aContainer.add(new JLabel(LocalizedText.selectWindowSizeColon.join(new String[0])), new GridConstraints(0, 0, (byte)0).build());
		aContainer.add(aDialog.size800Button, new GridConstraints(0, 2, (byte)0).build());
		aContainer.add(aDialog.size880Button, new GridConstraints(0, 3, (byte)0).build());
		aContainer.add(aDialog.size1024Button, new GridConstraints(0, 4, (byte)0).build());
		// The button panel is added last, with an 18-pixel top inset.
		aContainer.add(aPanel.getPanel(), new GridConstraints(0, 9, (byte)0).insets(new Insets(18, 0, 0, 0)).build());
		aDialog.frame.getContentPane().setLayout(new BorderLayout());
		aDialog.frame.getContentPane().add(aContainer);
		// pack sizes the frame to fit its contents before it is shown.
		aDialog.frame.pack();
		aDialog.frame.show();
	}

	/**
	 * Resizes the owner window to the selected size.
	 */
	static void applySelectedSize(ResolutionDialog aDialog)
	{
		// Checks the buttons in order and stops at the first selected one. If none is selected,
		// the owner keeps its size.
		if(aDialog.size800Button.isSelected())
		{
			aDialog.owner.setSize(new Dimension(800, 600));
			return;
		}
		if(aDialog.size880Button.isSelected())
		{
			aDialog.owner.setSize(new Dimension(880, 660));
			return;
		}
		if(aDialog.size1024Button.isSelected())
			aDialog.owner.setSize(new Dimension(1024, 768));
	}
}
