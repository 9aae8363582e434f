package wmt.common.gui.utilities;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Grid-bag constraints for one cell, built in a chain: each call sets anchor, fill, weights, span
 * or insets and returns the same constraints; build() hands back a copy for the layout. A new cell
 * sits at its column and row, anchored north-west, one cell wide, with no fill, weight or insets.
 */
public class GridConstraints extends GridBagConstraints
{
	/** The empty insets. */
	public static final Insets DEFAULT = new Insets(0, 0, 0, 0);

	/** The empty insets, under the name the factory callers use. */
	public static final Insets DEFAULT_INSETS = DEFAULT;

	/** The gap the forms leave between neighbouring cells. */
	static final int GAP = 6;

	/** The style the cell was made with; 0 is the plain form cell. */
	private final byte style;

	public GridConstraints(int gridX, int gridY)
	{
		this(gridX, gridY, (byte)0);
	}

	/** The cell at a grid position: its column is x, its row is y. */
	public GridConstraints(unnamed.GridPosition position)
	{
		this(position.column, position.row);
	}

	public GridConstraints(int gridX, int gridY, byte style)
	{
		super(gridX, gridY, 1, 1, 0.0D, 0.0D, NORTHWEST, NONE, new Insets(0, 0, 0, 0), 0, 0);
		this.style = style;
	}

	public GridConstraints(int gridX, int gridY, double weightX, double weightY)
	{
		this(gridX, gridY, (byte)0);
		weight(weightX, weightY);
	}

	public GridConstraints(int gridX, int gridY, int gridWidth, int gridHeight, double weightX, double weightY,
			int anchor, int fill, Insets insets, int ipadX, int ipadY)
	{
		super(gridX, gridY, gridWidth, gridHeight, weightX, weightY, anchor, fill, (Insets)insets.clone(), ipadX, ipadY);
		this.style = 0;
	}

	public static GridConstraints create(int gridX, int gridY, int gridWidth, int gridHeight, double weightX,
			double weightY, int anchor, int fill, Insets insets)
	{
		return new GridConstraints(gridX, gridY, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets, 0, 0);
	}

	public static GridConstraints constraints(int gridX, int gridY, int gridWidth, int gridHeight, double weightX,
			double weightY, int anchor, int fill, Insets insets)
	{
		return create(gridX, gridY, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets);
	}

	/** A plain cell at the column and row. */
	public static GridConstraints at(int gridX, int gridY)
	{
		return new GridConstraints(gridX, gridY);
	}

	/** A plain cell at the column and row with the given insets. */
	public static GridConstraints at(int gridX, int gridY, Insets insets)
	{
		return new GridConstraints(gridX, gridY).insets(insets);
	}

	public byte getStyle() { return style; }

	/** A copy of these constraints, for the layout. */
	public GridBagConstraints build() { return (GridBagConstraints)clone(); }

	// -- anchor

	public GridConstraints anchor(int anchor) { this.anchor = anchor; return this; }

	public GridConstraints center() { return anchor(CENTER); }

	public GridConstraints centered() { return anchor(CENTER); }

	public GridConstraints anchorCenter() { return anchor(CENTER); }

	public GridConstraints alignCenter() { return anchor(CENTER); }

	public GridConstraints alignLeft() { return anchor(WEST); }

	public GridConstraints leftAligned() { return anchor(WEST); }

	public GridConstraints anchorWest() { return anchor(WEST); }

	public GridConstraints anchorLeft() { return anchor(WEST); }

	public GridConstraints alignLabel() { return anchor(WEST); }

	public GridConstraints alignButton() { return anchor(WEST); }

	public GridConstraints alignStart() { return anchor(LINE_START); }

	public GridConstraints anchorStart() { return anchor(LINE_START); }

	public GridConstraints alignRight() { return anchor(EAST); }

	public GridConstraints anchorEast() { return anchor(EAST); }

	public GridConstraints anchorRight() { return anchor(EAST); }

	public GridConstraints anchorEnd() { return anchor(LINE_END); }

	public GridConstraints alignTop() { return anchor(NORTH); }

	public GridConstraints anchorTop() { return anchor(NORTH); }

	public GridConstraints anchorNorth() { return anchor(NORTH); }

	public GridConstraints anchorNorthWest() { return anchor(NORTHWEST); }

	/** The form's own anchor: the start of the line. */
	public GridConstraints anchor() { return anchor(WEST); }

	public GridConstraints alignLeading() { return anchor(LINE_START); }

	public GridConstraints alignTrailing() { return anchor(LINE_END); }

	public GridConstraints alignEnd() { return anchor(LINE_END); }

	/** A caption before its field: at the start of the line. */
	public GridConstraints labelStyle() { return anchor(WEST); }

	public GridConstraints labelCell() { return labelStyle(); }

	/** A caption after the controls: at the end of the line. */
	public GridConstraints trailingLabelStyle() { return anchor(EAST); }

	/** A button in a row of controls: centred at its own size. */
	public GridConstraints buttonStyle() { return anchor(CENTER).fillNone(); }

	// -- fill

	public GridConstraints fill() { fill = BOTH; return this; }

	public GridConstraints filled() { return fill(); }

	public GridConstraints fillBoth() { return fill(); }

	public GridConstraints fillHorizontal() { fill = HORIZONTAL; return this; }

	public GridConstraints fillVertical() { fill = VERTICAL; return this; }

	public GridConstraints fillNone() { fill = NONE; return this; }

	public GridConstraints fillAll() { return fill(); }

	public GridConstraints fillCell() { return fill(); }

	public GridConstraints fillX() { return fillHorizontal(); }

	public GridConstraints fillWidth() { return fillHorizontal(); }

	public GridConstraints fillY() { return fillVertical(); }

	// -- weights

	public GridConstraints weight(double weightX, double weightY) { weightx = weightX; weighty = weightY; return this; }

	public GridConstraints weights(double weightX, double weightY) { return weight(weightX, weightY); }

	public GridConstraints weightX() { weightx = 1.0D; return this; }

	public GridConstraints stretchX() { return weightX(); }

	public GridConstraints growX() { return weightX(); }

	public GridConstraints stretchY() { weighty = 1.0D; return this; }

	public GridConstraints grow() { return weight(1.0D, 1.0D); }

	public GridConstraints weightBoth() { return grow(); }

	public GridConstraints weightHorizontal() { return weightX(); }

	public GridConstraints weightY() { return stretchY(); }

	public GridConstraints growVertical() { return growVertically(); }

	public GridConstraints stretchRow() { return growHorizontal(); }

	/** Takes the spare width, kept to the east side of the cell. */
	public GridConstraints stretchToEast() { return growHorizontal().anchor(EAST); }

	/** Takes the spare width, kept to the west side of the cell. */
	public GridConstraints stretchToWest() { return growHorizontal().anchor(WEST); }

	public GridConstraints expand() { return weight(1.0D, 1.0D); }

	public GridConstraints growHorizontal() { return weightX().fillHorizontal(); }

	public GridConstraints growHorizontally() { return growHorizontal(); }

	public GridConstraints growVertically() { return stretchY().fillVertical(); }

	public GridConstraints growBoth() { return grow().fill(); }

	public GridConstraints stretch() { return growBoth(); }

	public GridConstraints stretched() { return growBoth(); }

	public GridConstraints fillRemaining() { return growBoth(); }

	public GridConstraints asFillCell() { return growBoth(); }

	/** Takes the spare width of its row. */
	public GridConstraints fillRow() { return growHorizontal(); }

	/** A row that spreads across the width, as a status line does. */
	public GridConstraints asStatusRow() { return growHorizontal(); }

	/** A row of buttons, kept to the right. */
	public GridConstraints asButtonRow() { return anchor(EAST); }

	/** Keeps the component at its own size: no weight and no fill. */
	public GridConstraints fixedSize() { weight(0.0D, 0.0D); return fillNone(); }

	public GridConstraints keepPreferredSize() { return fixedSize(); }

	public GridConstraints noResize() { return fixedSize(); }

	/** Back to the cell the constructor made: north-west, no fill, no weight, no insets. */
	public GridConstraints withDefaults()
	{
		anchor = NORTHWEST;
		insets(0, 0, 0, 0);
		return fixedSize();
	}

	public GridConstraints standard() { return withDefaults(); }

	// -- span

	public GridConstraints span(int width, int height) { gridwidth = width; gridheight = height; return this; }

	public GridConstraints withSpan(int width, int height) { return span(width, height); }

	public GridConstraints gridSize(int width, int height) { return span(width, height); }

	public GridConstraints spanRow() { gridwidth = REMAINDER; return this; }

	public GridConstraints spanRows() { gridheight = REMAINDER; return this; }

	/** The last cell of its row. */
	public GridConstraints remainder() { return spanRow(); }

	public GridConstraints spanRemainder() { return spanRow(); }

	public GridConstraints size(int width, int height) { return span(width, height); }

	/** Moves the cell to the column and row. */
	public GridConstraints position(int gridX, int gridY) { gridx = gridX; gridy = gridY; return this; }

	public GridConstraints fullWidth() { return spanRow().fillHorizontal(); }

	// -- insets and padding

	public GridConstraints insets(Insets insets) { this.insets = (Insets)insets.clone(); return this; }

	public GridConstraints withInsets(Insets insets) { return insets(insets); }

	public GridConstraints insets(int top, int left, int bottom, int right)
	{
		insets = new Insets(top, left, bottom, right);
		return this;
	}

	public GridConstraints withInsets(int top, int left, int bottom, int right) { return insets(top, left, bottom, right); }

	public GridConstraints withMargins(int top, int left, int bottom, int right) { return insets(top, left, bottom, right); }

	public GridConstraints margins(int top, int left, int bottom, int right) { return insets(top, left, bottom, right); }

	public GridConstraints padded(int top, int left, int bottom, int right) { return insets(top, left, bottom, right); }
	/** A gap on each side that is set, none on the others, as margins(boolean, ...). */
	public GridConstraints padded(boolean top, boolean left, boolean bottom, boolean right) { return margins(top, left, bottom, right); }

	public GridConstraints gaps(int top, int left, int bottom, int right) { return insets(top, left, bottom, right); }

	/** The form gap on each side that is set. */
	public GridConstraints margins(boolean top, boolean left, boolean bottom, boolean right)
	{
		return insets(top ? GAP : 0, left ? GAP : 0, bottom ? GAP : 0, right ? GAP : 0);
	}

	public GridConstraints edges(boolean top, boolean left, boolean bottom, boolean right)
	{
		return margins(top, left, bottom, right);
	}

	public GridConstraints withInsets(boolean top, boolean left, boolean bottom, boolean right)
	{
		return margins(top, left, bottom, right);
	}

	public GridConstraints gaps(boolean top, boolean left, boolean bottom, boolean right)
	{
		return margins(top, left, bottom, right);
	}

	public GridConstraints insets(boolean top, boolean left, boolean bottom, boolean right)
	{
		return margins(top, left, bottom, right);
	}

	/** A plain form cell: at the start of the line, the form gap below and after it. */
	public GridConstraints defaultCell() { return anchor(WEST).insets(0, 0, GAP, GAP); }

	/** A form cell kept to the top of its row. */
	public GridConstraints topCell() { return defaultCell().anchor(NORTHWEST); }

	/** The last cell of its row: no gap after it. */
	public GridConstraints trailingCell() { insets.right = 0; return this; }

	/** A cell of the last row: no gap below it. */
	public GridConstraints bottomCell() { insets.bottom = 0; return this; }

	/** The form gap on every side. */
	public GridConstraints padded() { return insets(GAP, GAP, GAP, GAP); }

	/** The form gap after the cell, to the next one on its right. */
	public GridConstraints withGap() { return insets(0, 0, 0, GAP); }

	public GridConstraints padding(int padX, int padY) { ipadx = padX; ipady = padY; return this; }
}
