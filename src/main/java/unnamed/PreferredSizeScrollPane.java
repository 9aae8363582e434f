package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Scroll pane that asks for its view's preferred size, widened by the vertical scroll bar so the
 * view never needs a horizontal one, and no taller than the panel that holds it once that panel
 * has been laid out.
 */
final class PreferredSizeScrollPane extends JScrollPane
{
	private final JComponent owner;

	PreferredSizeScrollPane(JComponent owner, Component view)
	{
		super(view);
		this.owner = owner;
	}

	public final Dimension getPreferredSize()
	{
		Component view = getViewport().getView();
		if(view == null || isPreferredSizeSet())
			return super.getPreferredSize();
		Dimension size = new Dimension(view.getPreferredSize());
		size.width += getVerticalScrollBar().getPreferredSize().width;
		int available = owner.getHeight();
		if(available > 0 && size.height > available)
			size.height = available;
		return size;
	}

	/** The dropdown that shows this pane sizes its popup by the minimum size: the preferred one. */
	public final Dimension getMinimumSize()
	{
		return getPreferredSize();
	}
}
