package wmt.common.gui.utilities;

import java.awt.Cursor;

/**
 * The kinds of mouse cursor the panels show: an interactive area shows the hand, as the portal's
 * links do.
 */
public final class CursorType
{
	public static final CursorType INTERACTIVE = new CursorType(Cursor.HAND_CURSOR);

	private final int type;

	private CursorType(int type)
	{
		this.type = type;
	}

	public Cursor getCursor() { return Cursor.getPredefinedCursor(type); }
}
