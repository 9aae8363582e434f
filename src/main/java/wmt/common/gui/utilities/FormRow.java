package wmt.common.gui.utilities;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * One row of a form: a caption with its mnemonic, the component it describes and the component
 * that takes the focus when the mnemonic is pressed. A SectionPanel or an ElementBar lays the rows
 * out, caption before component; a row is shown and hidden as a whole.
 */
public class FormRow
{
	/** The margin round a row's caption and component. */
	static final Insets DEFAULT_INSETS = new Insets(0, 0, GridConstraints.GAP, GridConstraints.GAP);

	private final JLabel label;
	private final JComponent component;
	private final int fill;
	private final Insets insets;

	/** A row that is only its component, such as a title; the caption stays empty. */
	public FormRow(String text, JLabel component)
	{
		this(text, 0, component, component, GridBagConstraints.HORIZONTAL, DEFAULT_INSETS, null);
	}

	public FormRow(String text, JComponent component)
	{
		this(text, 0, component);
	}

	public FormRow(String text, int mnemonic, JComponent component)
	{
		this(text, mnemonic, component, component);
	}

	/** The mnemonic moves the focus to the focus component, which may lie inside the component. */
	public FormRow(String text, int mnemonic, JComponent component, JComponent focus)
	{
		this(text, mnemonic, component, focus, GridBagConstraints.HORIZONTAL, DEFAULT_INSETS, null);
	}

	public FormRow(String text, int mnemonic, JComponent component, int fill, Insets insets, ImageIcon icon)
	{
		this(text, mnemonic, component, component, fill, insets, icon);
	}

	private FormRow(String text, int mnemonic, JComponent component, JComponent focus, int fill, Insets insets,
			ImageIcon icon)
	{
		this.label = new JLabel(text, icon, JLabel.LEADING);
		if(mnemonic != 0)
		{
			label.setDisplayedMnemonic(mnemonic);
		}
		label.setLabelFor(focus);
		this.component = component;
		this.fill = fill;
		this.insets = (Insets)insets.clone();
	}

	public JLabel getLabel() { return label; }

	public JComponent getComponent() { return component; }

	/** The GridBagConstraints fill of the component. */
	public int getFill() { return fill; }

	public Insets getInsets() { return (Insets)insets.clone(); }

	/** A caption is shown only where the row has one, text or icon. */
	public boolean hasCaption()
	{
		return (label.getText() != null && label.getText().length() > 0) || label.getIcon() != null;
	}

	public void setVisible(boolean visible)
	{
		label.setVisible(visible);
		component.setVisible(visible);
	}

	/** Shows or hides each FormRow of the list. */
	public static void setRowsVisible(List rows, boolean visible)
	{
		for(int i = 0; i < rows.size(); i++)
		{
			((FormRow)rows.get(i)).setVisible(visible);
		}
	}
}
