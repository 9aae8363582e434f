package wmt.common.gui.utilities;

import java.awt.GridBagLayout;
import java.util.List;

/**
 * A bar of labelled elements, such as a search field and the tabs of each scope: every call adds
 * its FormRows below the elements already there.
 */
public class ElementBar extends SectionPanel
{
	public ElementBar()
	{
		setLayout(new GridBagLayout());
	}

	/** Adds the elements (FormRows) of one group. */
	public void addElements(List elements)
	{
		addSection(elements);
	}
}
