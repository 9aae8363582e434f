package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.LocalizedText;

/**
 * Panel that lists DPP-related entities with appropriate
 * colors.
 */
final class LegendPanel2 extends JPanel
{
    private final List entries = new ArrayList();
    /**
     * Stored but not read by this class.
     */
    final JComponent component;


    /**
     * Constructor.
     */
    public LegendPanel2(JComponent parent,
			Color licensedColor,
			Color licensedDppColor,
			Color unlicensedDppColor,
			Color excessColor,
			Color unlicensedColor)
    {
        this(parent,
	     Orientation.HORIZONTAL,
	     licensedColor,
	     licensedDppColor,
	     unlicensedDppColor,
	     excessColor,
	     unlicensedColor);
    }


    /**
     * Constructor.
     */
    private LegendPanel2(JComponent parent,
			 Orientation orientation,
			 Color licensedColor,
			 Color licensedDppColor,
			 Color unlicensedDppColor,
			 Color excessColor,
			 Color unlicensedColor)
    {
	component = parent;
	entries.add(new MeasuredLabel(
			this,
			LocalizedText.licensedCircuits.join(new String[0]), licensedColor));
	entries.add(new MeasuredLabel(
			this, 
			LocalizedText.unlicensedCircuits.join(new String[0]), unlicensedColor));
	entries.add(new MeasuredLabel(
			this,
			LocalizedText.licensedDppCapacity.join(new String[0]), licensedDppColor));
	entries.add(new MeasuredLabel(
			this,
			LocalizedText.unlicensedDppCapacity.join(new String[0]), unlicensedDppColor));
	entries.add(new MeasuredLabel(
			this,
			LocalizedText.excessAllocation.join(new String[0]), excessColor));
    }


    /**
     * Measure the list of MeasuredLabel instances.
     */
    private int sumWidths(List group)
    {
	int result = 0;
	for (Iterator iter = group.iterator(); iter.hasNext(); )
	{
	    MeasuredLabel item = (MeasuredLabel)iter.next();
	    // Each entry takes 18 pixels of swatch and gap, then its text width, then 10 pixels of
	    // trailing space; a 60-pixel label uses 88.
	    result += 18 + item.width + 10;
	}
	return result;
    }


    /**
     * Paint the legend.
     */
    public final void paintComponent(Graphics g)
    {
        // get the space available
        int maxWidth = this.getSize().width;

	// accumulate labels in groups that will fit the width
        List rows = new ArrayList();
	List current = new ArrayList();
	for (Iterator iter = entries.iterator(); iter.hasNext(); )
	{
	    MeasuredLabel item = (MeasuredLabel)iter.next();
	    // Wrap before an entry that would overflow. With an empty row, an entry wider than the
	    // panel starts that row itself.
	    if (current.size() > 0 && sumWidths(current) + 18 + item.width + 10 > maxWidth)
	    {
		rows.add(current);
		current = new ArrayList();
	    }
	    current.add(item);
	}
	if (current.size() > 0)
	{
	    rows.add(current);
	}

	// paint the rows
	int y = 15;
	for (Iterator iter = rows.iterator(); iter.hasNext() ; )
	{
	    current = (List)iter.next();
	    int width = sumWidths(current);

	    // adjust for the actual width and position accordingly
	    int x = (maxWidth / 2) - (width / 2);
	    for (Iterator lIter = current.iterator(); lIter.hasNext() ; )
	    {
		MeasuredLabel lab = (MeasuredLabel)lIter.next();
		g.setColor(lab.color);
		// The 8x8 swatch sits 10 pixels above the baseline, and its text starts 5 pixels to the
		// right of it.
		g.fillRect(x, y - 10, 8, 8);
		g.setColor(Color.BLACK);
		g.drawRect(x, y - 10, 8, 8);
		g.setFont(lab.font);
		g.drawString(lab.text, x + 8 + 5, y);
		x += 18 + lab.width + 10;
	    }
	    // Rows are 20 pixels apart, with the first baseline at 15.
	    y += 20;
	}
    }
}
