/*
 * Builds a legend panel. Each added line style becomes a small sub-panel with a 12-by-12 colour
 * swatch that has a black border, followed by the style's name. Sub-panels are stored by the boxed
 * style id in a sorted map. After each addition, relayout rebuilds the whole panel: the title
 * comes first, then every entry in key order, arranged by the orientation fixed at construction.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.FormLayout;
import unnamed.Messages;
import unnamed.ValueHolder3;
import wmt.common.gui.utilities.GridConstraints;

public final class LegendPanel {
	private static int defaultIndex = 0;

	public static int visibleIndex = 1;

	private final JPanel panel = new JPanel(new FormLayout());

	/**
	 * Sorted by key, so entries are laid out in key order rather than the order they were added.
	 * Adding a style whose id is already present replaces its earlier entry.
	 */
	private final Map entries = new TreeMap();

	private final int orientation;

	public LegendPanel(int paramInt) {
		orientation = paramInt;

		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(), BorderFactory.createEmptyBorder(6,
				6, 6, 6)));
	}

	public final void addEntry(LineStyle paramLineStyle) {
		JPanel localJPanel = new JPanel(new FormLayout());

		JPanel localJPanel1;
		(localJPanel1 = new JPanel()).setMinimumSize(new Dimension(12, 12));

		localJPanel1.setBackground(paramLineStyle.getColor());

		localJPanel1.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		localJPanel.add(localJPanel1, new GridConstraints(0, 0,
				(byte) 0).fixedSize().build());

		localJPanel.add(new JLabel(paramLineStyle.getName()), new GridConstraints(
				1, 0, (byte) 0).insets(new Insets(0, 3, 0, 0))
				.fillHorizontal().build());

		// The sub-panel is stored and then the whole legend is laid out again, so a new entry is
		// visible once revalidation runs.
		entries.put(ValueHolder3.boxInt(paramLineStyle.getId()), localJPanel);

		relayout();
	}

	private void relayout() {
		// Everything is removed and added again, so the map is the only record of what the legend
		// shows.
		panel.removeAll();

		panel.add(new JLabel(Messages.legendTitle.format(new String[0])), GridConstraints.create(0, 0, 1, 1,
				0.0D, 0.0D, GridConstraints.NORTHWEST, GridConstraints.NONE, new Insets(0, 0, 0, 12)));

		int j = 1;

		// In addEntry the label sits at column 1 beside the swatch at column 0, so the first
		// coordinate is the column. With orientation 0, entries follow the title across row 0.
		// With any other value, they stack below the title in column 0, each with an 8-pixel left
		// inset.
		if (orientation == 0) {
			for (Iterator localIterator = entries.values().iterator(); localIterator
					.hasNext(); j++) {
				JPanel localJPanel;
				panel.add(localJPanel = (JPanel) localIterator.next(),
						new GridConstraints(j, 0, (byte) 0).insets(new Insets(0, 0, 0, 0))
								.build());
			}
		} else {
			int i = 1;
			for (Iterator localIterator = entries.values().iterator(); localIterator
					.hasNext(); i++) {
				JPanel localJPanel1;
				panel.add(localJPanel1 = (JPanel) localIterator.next(), new GridConstraints(0,
						i, (byte) 0).insets(new Insets(0, 8, 0, 0)).build());
			}
		}

		panel.revalidate();
	}

	public final JComponent getComponent() {
		return panel;
	}
}
