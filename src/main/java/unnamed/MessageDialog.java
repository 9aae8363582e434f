package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ActivationPanel;

/**
 * Modal message dialog with an info or warning icon, an OK button and a hidden details area.
 */
public abstract class MessageDialog extends EscapeCloseDialog implements ActionListener
{
	private int mode;
	private Icon infoIcon;
	private Icon warningIcon;
	private JPanel contentPanel;
	private FormLayout panelLayout;
	private JLabel messageLabel;
	private JPanel detailPanel;
	private JButton okButton;
	private BorderLayout detailLayout;
	private JScrollPane scrollPane;
	private JTextArea detailArea;
	private LabeledCheckBox statusBar;
	
	public MessageDialog(Frame frame, String string, int type)
	{
		super(frame, string, true);
		this.mode = -1;
		this.infoIcon = null;
		this.warningIcon = null;
		this.contentPanel = new JPanel();
		this.panelLayout = new FormLayout();
		this.messageLabel = new JLabel();
		this.detailPanel = new JPanel();
		this.okButton = new JButton();
		this.detailLayout = new BorderLayout();
		this.scrollPane = new JScrollPane();
		this.detailArea = new JTextArea();
		this.statusBar = new LabeledCheckBox();
		this.infoIcon = Icons.INFO.load(this, false);
		this.warningIcon = Icons.WARNING.load(this, false);
		// Only types 1 and 2 are accepted here, though setType also handles 3.
		switch (type)
		{
			case 1:
			case 2:
			{
				break;
			}
			default:
			{
				throw new IllegalArgumentException("Unknown type " + type);
			}
		}
		this.setType(type);
		// Closing goes through the OK button or Escape.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Collapsed size; setDetailsVisible switches between 150 and 300 pixels high.
		this.setSize(500, 150);
		this.setLocationRelativeTo(frame);
		this.jbInit();
	}

	public final void setMessage(String string)
	{
		this.messageLabel.setText(string);
	}

	public final void setButton(String string, char c)
	{
		this.okButton.setText(string);
		this.okButton.setMnemonic(c);
	}

	public final void setType(int n)
	{
		this.mode = n;
		switch (this.mode)
		{
			case 1:
			{
				this.messageLabel.setIcon(this.infoIcon);
				break;
			}
			case 2:
			case 3:
			{
				this.messageLabel.setIcon(this.warningIcon);
				break;
			}
			default:
			{
				ActivationPanel.fail();
			}
		}
	}

	/**
	 * A null array shows a generic error line; every entry is followed by a newline.
	 */
	public final void setDetails(String[] lines)
	{
		StringBuffer stringBuffer = new StringBuffer();
		if (lines == null)
			stringBuffer.append("Unkown error\n");
		else
		{
			int n = 0;
			while (n < lines.length)
			{
				stringBuffer.append(lines[n]);
				stringBuffer.append('\n');
				++n;
			}
		}
		this.detailArea.setText(stringBuffer.toString());
	}

	public final void setDetailsVisible(boolean visible)
	{
		if (visible)
		{
			this.setSize(500, 300);
			// Scrolls the details back to the top when they are shown.
			this.detailArea.setCaretPosition(0);
		}
		else
			this.setSize(500, 150);
		this.scrollPane.setVisible(visible);
		this.validate();
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent)
	{
		if (actionEvent.getSource() == this.okButton)
			this.onConfirm();
	}

	protected final void setLabel(String string, char c)
	{
		this.statusBar.setText(string);
		// The mnemonic is always D regardless of the character passed in.
		this.statusBar.setMnemonic('D');
	}

	protected abstract void onConfirm();

	private void jbInit()
	{
		// Enter triggers the OK button.
		this.getRootPane().setDefaultButton(this.okButton);
		WindowUtils.bind(this.contentPanel, KeyEvent.VK_ESCAPE, new CloseAction(this));
		this.contentPanel.setLayout(this.panelLayout);
		this.okButton.setMnemonic('C');
		this.okButton.setText(LocalizedText.ok.join(new String[0]));
		this.okButton.addActionListener(this);
		this.contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		this.messageLabel.setForeground(Color.black);
		this.detailPanel.setLayout(this.detailLayout);
		this.detailArea.setWrapStyleWord(true);
		this.detailArea.setLineWrap(true);
		this.detailArea.setMargin(new Insets(0, 2, 0, 2));
		this.detailArea.setText("");
		this.detailArea.setEditable(false);
		this.scrollPane.setVisible(false);
		this.setLabel(LocalizedText.security.join(new String[0]), 'D');
		this.statusBar.setFont(PortalLookAndFeel.getDefaultFont());
		// Message spans both columns; details take all extra space; checkbox and OK share the
		// bottom row.
		this.contentPanel.add(this.messageLabel, new GridLayoutConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 11, 0), 0, 0));
		this.contentPanel.add(this.detailPanel, new GridLayoutConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
		this.contentPanel.add(this.statusBar, new GridLayoutConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
		this.contentPanel.add(this.okButton, new GridLayoutConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
		// The checkbox stays hidden until setStatusVisible is called.
		this.statusBar.setVisible(false);
		this.detailPanel.add(this.scrollPane, "Center");
		this.scrollPane.getViewport().add(this.detailArea, null);
		this.getContentPane().add(this.contentPanel, "Center");
	}

	protected final void setStatusVisible(boolean visible)
	{
		this.statusBar.setVisible(visible);
	}

	protected final boolean hasStatus()
	{
		return this.statusBar.isSelected();
	}
}
