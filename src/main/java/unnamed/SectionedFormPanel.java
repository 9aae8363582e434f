/*
 * Form panel with a titled header above two columns of rows, where each row pairs an optional
 * labeled combo box with a labeled list. addLeftRow and addRightRow keep separate counters that
 * give each new row its grid position and decide its top margin. removeAll empties the header and
 * both columns and resets the counters, so the next rows start at the top again. A growing spacer
 * at grid (2,2) takes up the extra space.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

final class SectionedFormPanel extends ManagedPanel
{
	/**
	 * Each counter equals the number of rows added to its column since the last removeAll.
	 */
	private int rowCount = 0;
	private int secondRowCount = 0;

	private final ManagedPanel header = new ManagedPanel(new BorderLayout());
	private final ManagedPanel leftColumn = new ManagedPanel(new FormLayout());
	private final ManagedPanel rightColumn = new ManagedPanel(new FormLayout());
	private final ManagedPanel columns = new ManagedPanel(new FormLayout());

	public SectionedFormPanel()
	{
		super(new FormLayout());

		PortalLookAndFeel.setTitledBorder(header, LocalizedText.protectionStatusDiagram.format());

		// Left column at grid x 0 and right column at grid x 1 within the columns panel.
		columns.add(leftColumn, new GridConstraints(0, 1, (byte) 0).build());
		columns.add(rightColumn, new GridConstraints(1, 1, (byte) 0).build());

		// The 12-pixel bottom inset separates the header from the columns.
		add(header, new GridConstraints(0, 0, (byte) 0).withInsets(new Insets(0, 0, 12, 0)).build());
		add(columns, new GridConstraints(0, 1, (byte) 0).build());
		add(new SpacerPanel(), new GridConstraints(2, 2, (byte) 0).grow().build());
	}

	public final void addHeader(final JComponent $component)
	{
		header.add($component);
	}

	public final void addLeftRow(final String $section, final String $title, final JComponent $comboBox, final JComponent $list)
	{
		// Only the first row gets no top gap. For example, the third left row has rowCount 2, so
		// it lands at grid y 2 with a 12-pixel top inset.
		final Insets gap = new Insets(rowCount == 0 ? 0 : 12, 0, 0, 0); // margin
		final ManagedPanel component = createRow($section, $title, $comboBox, $list);
		final Object layoutInfo = new GridConstraints(0, rowCount, (byte) 0).withInsets(gap).anchorStart().build();
		leftColumn.add(component, layoutInfo); // layout
		rowCount++;
	}
	
	public final void addRightRow(final String $section, final String $title, final JComponent $comboBox, final JComponent $list)
	{
		// Right rows also get a 24-pixel left inset and grid x 2.
		final Insets gap = new Insets(secondRowCount == 0 ? 0 : 12, 24, 0, 0); // margin
		final ManagedPanel component = createRow($section, $title, $comboBox, $list);
		final Object layoutInfo = new GridConstraints(2, secondRowCount, (byte) 0).withInsets(gap).anchorStart().build();
		rightColumn.add(component, layoutInfo); // layout
		secondRowCount++;
	}

	private static ManagedPanel createRow(final String $section, final String $title, final JComponent $comboBox, final JComponent $list)
	{
		final ManagedPanel row = new ManagedPanel(new FormLayout());
		// A null section adds no border; a null combo box leaves only the list line, although the
		// title still labels the list.
		if ($section != null)
		{
			PortalLookAndFeel.setTitledBorder(row, $section);
		}
		
		if ($comboBox != null)
		{
			// The title is put into the HTML unescaped, so markup in it is rendered.
			row.add(new JLabel("<html>" + $title + ":</html>"), new GridConstraints(0, 0, (byte) 0).withInsets(new Insets(0, 0, 0, 0)).anchorStart().build());
			row.add($comboBox, new GridConstraints(1, 0, (byte) 0).withInsets(new Insets(0, 6, 0, 0)).build());
		}

		row.add(new JLabel("<html>" + $title + "<br>" + Messages.listLabel.format() + ":</html>"),
				new GridConstraints(0, 1, (byte) 0).withInsets(new Insets(12, 0, 0, 0)).anchorStart().build());
		row.add($list, new GridConstraints(1, 1, (byte) 0).withInsets(new Insets(12, 6, 0, 0)).build());
		return row;
	}

	public final void setTitle(final String $string)
	{
		PortalLookAndFeel.setTitledBorder(columns, $string);
	}

	/**
	 * Clears only the contents of the inner panels; header, columns and spacer stay attached. The
	 * columns border is removed, so setTitle is needed again, while the header keeps its titled
	 * border.
	 */
	public final void removeAll()
	{
		secondRowCount = 0;
		rowCount = 0;
		header.removeAll();
		rightColumn.removeAll();
		leftColumn.removeAll();
		columns.setBorder(null);
	}
}
