package portal.ui.widgets;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.ColorBinder;
import unnamed.FormLayout;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
	Lays out simple markup text (links and line breaks)
	as rows of labels.
*/
public final class RichTextPanel
{
	/**
	 * The icon takes column 0 and spans every row added by the text constructor; iconCount is not
	 * used.
	 */
	public RichTextPanel(String key, ImageIcon icon, int iconCount)
	{
		this(key);
		container.add(new JLabel(icon), new GridConstraints(0, 0, (byte) 0).withSpan(1, rowCount).withMargins(0, 0, 0, 3).build());
	}

	public RichTextPanel(String key)
	{
		container.setOpaque(false);
		List<String> tokens = tokenize(key);
		String currentLink = null;
		JPanel currentRow = newRow();
		for(String token : tokens)
		{
			TagElement element = new TagElement(token);
			if(element.isAttributed())
			{
				// Tags change only the link state or start a new row; any other tag is dropped
				// without output.
				if(element.getName().equals("a")) { currentLink = element.getAttribute("href"); }
				else if(element.getName().equals("/a")) { currentLink = null; }
				else if(element.getName().equals("br")) { addRow(currentRow); currentRow = newRow(); }
				continue;
			}

			// otherwise, if it's normal text, it's just added.
			if(currentLink == null) { currentRow.add(createLabel(element.toString())); continue; }
			// A link is drawn as an anchor label whose tooltip shows the href, and the listener
			// receives that target.
			JLabel labelToAdd = createLabel("<a href=''>" + element + "</a>");
			labelToAdd.setOpaque(false);
			labelToAdd.setToolTipText(currentLink);
			ColorBinder.setCursorOrDefer(labelToAdd, PortalLookAndFeel.portalCursor);
			labelToAdd.addMouseListener(new LinkMouseListener(this, currentLink));
			currentRow.add(labelToAdd);
		}
		// A trailing empty row is not added, so text that ends with br does not leave a blank grid
		// row.
		if(currentRow.getComponentCount() == 0) { } else { addRow(currentRow); }
	}

	public final void applyForeground(Color newFore)
	{
		for(JLabel labelToAdd : labels) { labelToAdd.setForeground(newFore); }
	}

	public final void applyFont(Font newFont)
	{
		for(JLabel labelToAdd : labels) { labelToAdd.setFont(newFont); }
	}

	public final JPanel getComponent() { return(container); }

	/** sets whether this panel is opaque. */
	public final void makeOpaque(boolean opaque) { container.setOpaque(opaque); }

	/** sets a background color on the inner container. */
	public final void applyBackground(Color newBack) { container.setBackground(newBack); }

	/** create a row. */
	private JPanel newRow() { JPanel panel = new JPanel(rowLayout); panel.setOpaque(false); return(panel); }

	/** creates a standard grid label. */
	private JLabel createLabel(String text)
	{
		// generate a label and wrap the text.
		JLabel label = new JLabel("<html>" + text + "</html>");
		labels.add(label);
		return(label);
	}

	/**
	 * Rows go into column 1, leaving column 0 for the optional icon, and each row takes the next
	 * grid row.
	 */
	private void addRow(JPanel panel) { container.add(panel, new GridConstraints(1, rowCount ++, (byte) 0).build()); }

	private final FlowLayout rowLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);

	/** holds the rows. */
	private final JPanel container = new JPanel(new FormLayout());

	/** display labels for the main panel. */
	private final List<JLabel> labels = new ArrayList<JLabel>();

	/** the row count. just for tracking position. */
	private int rowCount = 0;

	/** imperfect tokenizer. it just splits on spaces and <>s and returns these tokens. */
	public static List<String> tokenize(String message)
	{
		List<String> tokens = new ArrayList<String>();
		int startToken = 0, i = 0;
		// An unclosed '<' swallows the rest of the message, which the final check then adds as one
		// token.
		for(i = 0; i < message.length(); i ++)
		{
			char current = message.charAt(i);
			// Reads the first character of the current token; on an empty message the loop never
			// runs and the result is empty.
			char starting = message.charAt(startToken);
			if(starting == '<')
			{
				if(current == '>') { tokens.add(message.substring(startToken, i + 1)); startToken = i + 1; }
			}
			else if(current == ' ')
			{
				// outside a tag, a space ends the token and stays with it
				tokens.add(message.substring(startToken, i + 1));
				startToken = i + 1;
			}
			else if(current == '<')
			{
				// if it's a less-than and we're not in a tag, it starts a new token
				tokens.add(message.substring(startToken, i));
				startToken = i;
			}
		}
		// if the last token doesnt end in a space or >, just add it.
		if(startToken != message.length()) { tokens.add(message.substring(startToken)); }
		return(tokens);
	}
}
