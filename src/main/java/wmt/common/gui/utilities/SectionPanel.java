package wmt.common.gui.utilities;

import java.awt.GridBagConstraints;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel of form sections: each section is a list of FormRows, laid one row under the other
 * below the sections before it, caption in column 1 and component in column 2. The owner sets the
 * grid-bag layout and may put its own spacers in the other columns.
 */
public class SectionPanel extends JPanel
{
	/** The column of the captions; the components sit in the next one. */
	static final int CAPTION_COLUMN = 1;

	private int nextRow;

	public SectionPanel()
	{
	}

	/** Adds the rows of the list (FormRows) below those already there. */
	public void addSection(List rows)
	{
		for(int i = 0; i < rows.size(); i++)
		{
			addRow((FormRow)rows.get(i));
		}
	}

	void addRow(FormRow row)
	{
		int column = CAPTION_COLUMN;
		GridConstraints cell = new GridConstraints(column + 1, nextRow);
		if(row.hasCaption())
		{
			add(row.getLabel(), new GridConstraints(column, nextRow).anchor(GridBagConstraints.WEST)
					.insets(row.getInsets()).build());
		}
		else
		{
			cell = new GridConstraints(column, nextRow).span(2, 1);
		}
		cell.anchor(GridBagConstraints.WEST).insets(row.getInsets()).weight(1.0D, 0.0D);
		cell.fill = row.getFill();
		add(row.getComponent(), cell.build());
		nextRow++;
	}
}
