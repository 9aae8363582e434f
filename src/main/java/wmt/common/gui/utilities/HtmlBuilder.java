package wmt.common.gui.utilities;

import javax.swing.ImageIcon;

/**
 * Builds the HTML text that the legend, summary and detail panes show: a document of blocks and
 * tables, filled line by line or row by row. The static helpers make the pieces (cells, images,
 * styled text) in the sans-serif font the panes use.
 */
public final class HtmlBuilder
{
	/** The font size of a plain cell, as the HTML size attribute. */
	static final int CELL_SIZE = 3;

	private final StringBuffer html = new StringBuffer();
	private boolean started;
	private boolean ended;

	// -- the document

	public void startDocument()
	{
		html.append("<html><body>");
		started = true;
	}

	public void endDocument()
	{
		if(!ended) { html.append("</body></html>"); }
		ended = true;
	}

	/** Ends the document, wrapping what was built in one when none was started. */
	public void finish()
	{
		if(!started)
		{
			html.insert(0, "<html><body>");
			started = true;
		}
		endDocument();
	}

	public String getHtml() { return html.toString(); }

	public String toHtml() { return getHtml(); }

	public String toString() { return getHtml(); }

	/** Appends each line as it is. */
	public void appendLines(String[] lines)
	{
		for(int i = 0; i < lines.length; i++) { html.append(lines[i]); }
	}

	public void write(String[] lines) { appendLines(lines); }

	// -- tables

	public void startTable() { html.append("<table>"); }

	public void openTable() { startTable(); }

	public void endTable() { html.append("</table>"); }

	public void closeTable() { endTable(); }

	/** A row of the cells, each already a td element. */
	public void appendRow(String[] cells)
	{
		html.append("<tr>");
		appendLines(cells);
		html.append("</tr>");
	}

	public void addRow(String[] cells) { appendRow(cells); }

	/** A bold title row across the table. */
	public void addTitle(String title)
	{
		appendRow(new String[] { headerCell(title, true, CELL_SIZE + 1, "", 3) });
	}

	// -- pieces

	public static String blockStart() { return "<p>"; }

	public static String blockEnd() { return "</p>"; }

	/** The block between two entries. */
	public static String separator() { return blockStart(); }

	/** Text in the panes' font at the point size, bold or italic as asked. */
	public static String styledText(String text, boolean bold, boolean italic, int pointSize)
	{
		String styled = text;
		if(bold) { styled = "<b>" + styled + "</b>"; }
		if(italic) { styled = "<i>" + styled + "</i>"; }
		return "<span style=\"font-family: sans-serif; font-size: " + pointSize + "pt\">" + styled + "</span>";
	}

	public static String cell(String text) { return cell(text, CELL_SIZE); }

	/** A cell with the text at the HTML font size. */
	public static String cell(String text, int size)
	{
		return "<td nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"" + size + "\">" + text
				+ "</font></td>";
	}

	public static String emptyCell() { return "<td>&nbsp;</td>"; }

	/** A heading cell spanning the columns, of the given height (none when empty). */
	public static String headerCell(String text, boolean bold, int size, String height, int columns)
	{
		String heightAttribute = height == null || height.length() == 0 ? "" : " height=\"" + height + "\"";
		String shown = bold ? "<b>" + text + "</b>" : text;
		return "<td colspan=\"" + columns + "\"" + heightAttribute + " nowrap=\"nowrap\" valign=\"top\"><font face=\"sans-serif\" size=\""
				+ size + "\">" + shown + "</font></td>";
	}

	/** An image by its source, such as an icon's description. */
	public static String imageTag(String source) { return "<img valign=\"bottom\" src=\"" + source + "\">"; }

	public static String iconTag(String path) { return imageTag(path); }

	public static String image(ImageIcon icon) { return imageTag(icon.getDescription()); }
}
