/*
 * Paints a delegate titled-border line with an icon and title set into its top edge, leaving a gap
 * in the line behind them. The delegate is painted three times under clip rectangles covering the
 * areas left of the title, right of the title and below its top inset. Insets add a fixed margin
 * to the delegate's insets, plus the title font's height when there is a title. With no title and
 * no icon, only the delegate is painted.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TitledIconBorder extends AbstractBorder
{
	public TitledIconBorder(final String s, final Icon icon)
	{
		super();
		this.delegate = UIManager.getBorder("TitledBorder.border");
		this.title = s;
		this.icon = icon;
	}

	public final void paintBorder(
		final Component c,
		final Graphics g,
		final int x,
		final int y,
		final int width,
		final int height)
	{
		final Icon icon1 = this.icon;
		if (
			(this.title == null
				|| this.title.equals(""))
			&& icon1 == null)
		{
			if (this.delegate != null)
			{
				this.delegate.paintBorder(c, g, x, y, width, height);
			}
			return;
		}
		// Inset by 2 on each side; the border is then moved down so its top line crosses the
		// title. For example, ascent 12 gives titleOffset 12 / 2 + 2 − 2 = 6.
		final Rectangle tdRect = new Rectangle(x + 2, y + 2, width - 4, height - 4);
		final Font labelFont = g.getFont();
		final Color labelFg = g.getColor();
		g.setFont(getTitleFont(c));
		final FontMetrics fmTitle = g.getFontMetrics();
		final int ch = fmTitle.getHeight();
		final int fontDescent = fmTitle.getDescent();
		final int fmAscent = fmTitle.getAscent();
		final int tw = this.title != null ? fmTitle.stringWidth(this.title) : 0;
		final Insets insets = this.delegate.getBorderInsets(c);
		int iconWidth = 0;
		int iconHeight = 0;
		if (icon1 != null)
		{
			iconWidth = icon1.getIconWidth();
			iconHeight = icon1.getIconHeight();
		}
		final int iw = iconWidth + 2 + tw;
		final int xOffset = 5;
		final int aboveBottom = 2;
		final int belowTop = 2;
		final int titleOffset = Math.max(0, fmAscent / 2 + belowTop - aboveBottom);
		tdRect.y += titleOffset;
		tdRect.height -= titleOffset;
		final Point textLoc = new Point();
		// Baseline is centred in the delegate's top inset. For example, tdRect.y 8, descent 3, top
		// inset 2 and ascent 12 give 8 − 3 + 17 / 2 = 13.
		textLoc.y = tdRect.y
			- fontDescent
			+ (insets.top + fmAscent + fontDescent) / 2;
		textLoc.x = tdRect.x + xOffset + insets.left;
		final Rectangle compRect = new Rectangle();
		final Rectangle clip = g.getClipBounds();
		compRect.setBounds(clip);
		// intersectClip narrows compRect in place, so it is reset to the original clip before each
		// of the three passes.
		if (intersectClip(compRect, x, y, textLoc.x, height))
		{
			g.setClip(compRect);
			this.delegate.paintBorder(
				c, g, tdRect.x, tdRect.y, tdRect.width, tdRect.height);
		}
		compRect.setBounds(clip);
		if (intersectClip(
			compRect, textLoc.x + iw, 0, width - iw - textLoc.x, height))
		{
			g.setClip(compRect);
			this.delegate.paintBorder(
				c, g, tdRect.x, tdRect.y, tdRect.width, tdRect.height);
		}
		compRect.setBounds(clip);
		// This third pass starts below the delegate's top inset, so the top edge is never drawn
		// behind the icon and title.
		if (intersectClip(
			compRect, textLoc.x, tdRect.y + insets.top, iw, height - tdRect.y
				- insets.top))
		{
			g.setClip(compRect);
			this.delegate.paintBorder(
				c, g, tdRect.x, tdRect.y, tdRect.width, tdRect.height);
		}
		// The original clip, font and colour are restored so later painting on the same Graphics
		// is not affected.
		g.setClip(clip);
		g.setColor(UIManager.getColor("TitledBorder.titleColor"));
		if (icon1 != null)
		{
			// The icon is centred on the moved top edge but never placed above y 0.
			int iconY = tdRect.y - iconHeight / 2;
			icon1.paintIcon(
				c, g, textLoc.x, iconY >= 0 ? iconY : 0);
		}
		if (this.title != null)
		{
			// The text starts after the icon plus a 2-pixel gap.
			g.drawString(
				this.title, textLoc.x + iconWidth
					+ belowTop, textLoc.y);
		}
		g.setFont(labelFont);
		g.setColor(labelFg);
	}

	public final Insets getBorderInsets(final Component c)
	{
		return getBorderInsets(c, new Insets(0, 0, 0, 0));
	}

	/**
	 * Fills the supplied insets: the delegate's insets plus 4 on every side. When a title is set
	 * and a component is given, the title font's ascent and descent are added to the top; ascent
	 * 16 and descent 0 apply if the component returns no metrics.
	 */
	public final Insets getBorderInsets(final Component c, final Insets insets)
	{
		final int borderMargin = 4;
		if (this.delegate instanceof AbstractBorder)
		{
			((AbstractBorder) this.delegate).getBorderInsets(c, insets);
			insets.left += borderMargin;
			insets.right += borderMargin;
			insets.top += borderMargin;
			insets.bottom += borderMargin;
		}
		else
		{
			final Insets
				borderInsets2 =
					this.delegate.getBorderInsets(c);
			insets.top = borderInsets2.top + borderMargin;
			insets.right = borderInsets2.right + borderMargin;
			insets.bottom = borderInsets2.bottom + borderMargin;
			insets.left = borderInsets2.left + borderMargin;
		}
		final FontMetrics fm;
		int descent = 0, ascent = 16;
		if (c == null
			|| this.title == null
			|| this.title.equals(""))
		{
			return insets;
		}
		fm = c.getFontMetrics(getTitleFont(c));
		if (fm != null)
		{
			descent = fm.getDescent();
			ascent = fm.getAscent();
		}
		insets.top += ascent + descent;
		return insets;
	}

	public final boolean isBorderOpaque()
	{
		return false;
	}

	/**
	 * Prefers the look-and-feel title font, then the component's font, then the portal default.
	 */
	private Font getTitleFont(
		final Component c)
	{
		Font font = null;
		if ((font = UIManager.getFont("TitledBorder.font")) != null)
		{
			return font;
		}
		if (
			(c != null
				&& (font = c.getFont()) != null))
		{
			return font;
		}
		return PortalLookAndFeel.getDefaultFont();
	}

	/**
	 * Replaces r with its intersection with the given rectangle and reports whether the result is
	 * non-empty. For example, r = (0, 0, 100, 50) with (10, 0, 30, 50) becomes (10, 0, 30, 50) and
	 * returns true.
	 */
	private static boolean intersectClip(
		final Rectangle r,
		final int rx,
		final int ry,
		final int rw,
		final int rh)
	{
		final int x1 = Math.max(rx, r.x);
		final int x2 = Math.min(rx + rw, r.x + r.width);
		final int y1 = Math.max(ry, r.y);
		final int y2 = Math.min(ry + rh, r.y + r.height);
		r.x = x1;
		r.y = y1;
		r.width = x2 - x1;
		r.height = y2 - y1;
		return r.width > 0 && r.height > 0;
	}

	private String title;
	private Icon icon = null;
	private Font titleFont = null;
	private Color titleColor = null;
	private final Border delegate;
}
