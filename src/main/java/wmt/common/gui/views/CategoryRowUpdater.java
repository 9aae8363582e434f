/*
 * Rebuilds a shaping panel on each refresh. It clears the parent's panel and, while the parent's
 * rule group is inactive, leaves it empty; otherwise it lays out a category row, one row for each
 * table taken from the parent's limit source, a legend and a category button. Each row's
 * RangeSlider is cached in the parent's entries by its ContextId, so a later refresh updates that
 * cell instead of making a new one. Sizes, the two flags, the title label and the category bar are
 * fixed at construction, while rates, tables and colours are read from the parent at refresh time.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JLabel;

import portal.publishers.RefreshAction4;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.Bounds;
import unnamed.IntHolder;
import unnamed.ConnectionMonitor;
import unnamed.DecimalMath;
import unnamed.Refreshable3;
import unnamed.PublisherGroup;
import unnamed.WidgetPanel2;

import wmt.common.framework.ContextId;

final class CategoryRowUpdater implements Refreshable3
{
	/**
	 * The builder whose panel, layout, colours, value sources and cell cache this updater reads
	 * and writes on every refresh.
	 */
	private ShapingPanelBuilder parent;
	/**
	 * width, level and barWidth are passed unchanged to every row cell, whether it is created or
	 * updated.
	 */
	final private int width;
	final private RangeSlider barCell;
	/**
	 * Read anew on each refresh, so a change takes effect on the next call to getSources.
	 */
	final private ValueSource2 readOnlyFlag;
	final private int barWidth;
	final private ValueSource2 editableFlag;
	final private JLabel titleLabel;
	final private int level;

	private CategoryRowUpdater(ShapingPanelBuilder parent, int width, RangeSlider barCell, ValueSource2 readOnlyFlag,
		int barWidth, ValueSource2 editableFlag, JLabel titleLabel, int level, byte dummy)
	{
		this.parent = parent;
		this.width = width;
		this.barCell = barCell;
		this.readOnlyFlag = readOnlyFlag;
		this.barWidth = barWidth;
		this.editableFlag = editableFlag;
		this.titleLabel = titleLabel;
		this.level = level;
	}

	public void getSources()
	{
		// Everything is removed first, so each refresh lays the panel out from scratch and no
		// earlier row is left behind.
		parent._panel.removeAll();

		if(!parent._ruleGroup.isActive())
		{
			// An inactive rule group leaves the panel empty; revalidate lets the layout drop the
			// removed components.
			parent._panel.revalidate();

			return;
		}

		// overlap is the rate minus the combined value, e.g. rate 100 and combined 80 give 20, and
		// the same amount is passed to every row cell.
		final IntHolder overlap = new IntHolder(((IntHolder)parent._rateSource.getValue()).bigDecimalValue().subtract(((IntHolder)parent
			._combinedSource.getValue()).bigDecimalValue()));
		barCell.setValues((IntHolder)parent._combinedSource.getValue(), (IntHolder)parent._rateSource.getValue());

		// display the category row
		parent._panel.add(titleLabel, new Bounds(parent._layout, 0, 0, 0, 110, parent._rowHeight));
		// The bar cell is sized by the rate's integer value, as are the row cells and the legend
		// below.
		parent._panel.add(barCell, new Bounds(parent._layout, 1, 0, 0, ((IntHolder)parent._rateSource.getValue()).intValue(),
			parent._rowHeight));

		// display the dynamic rows
		int row = 1;
		// Rows count from 1 because row 0 holds the category row; offset is the sum of the
		// configured values of the rows before the current one.
		BigDecimal offset = DecimalMath.fromInt(0);

		// One ValueTable per row is taken from the publisher group built on the parent's limit
		// source; the casts below assume each column holds these types.
		for(Iterator iterator1 = PublisherGroup.iteratorOf(RefreshAction4.create(parent._limitSource)); iterator1
			.hasNext();)
		{
			final ValueTable valueTable1 = (ValueTable)iterator1.next();
			final String target = (String)valueTable1.getValue(WidgetPanel2.labelColumn);
			final IntHolder configured = (IntHolder)valueTable1.getValue(ConnectionMonitor.fixedColumn);
			final ContextId pid = (ContextId)valueTable1.getValue(ConnectionMonitor.portColumn);
			final IntHolder baseline = (IntHolder)valueTable1.getValue(ConnectionMonitor.costColumn);
			final IntHolder timeline = (IntHolder)valueTable1.getValue(ConnectionMonitor.priceColumn);
			final IntHolder measure = (IntHolder)valueTable1.getValue(ConnectionMonitor.lineColumn);
			BigDecimal value = configured.bigDecimalValue().add(overlap.bigDecimalValue());

			if(value.compareTo(measure.bigDecimalValue()) < 0)
				value = measure.bigDecimalValue();

			RangeSlider cell;

			// A pid not yet in the cache gets a new cell, which is stored so later refreshes reuse
			// it.
			if(!parent._entries.containsKey(pid))
			{
				// A cell is interactive only when both flags are false, and update below
				// passes the same condition.
				cell = new RangeSlider(measure, overlap, (IntHolder)parent._rateSource.getValue(), timeline, baseline,
					configured, offset, valueTable1, parent._panel, row,
					!((Boolean)editableFlag.getValue()).booleanValue()
						&& !((Boolean)readOnlyFlag.getValue()).booleanValue(), width, level, barWidth, parent._labelColor,
					parent._inactiveColor, parent._highlightColor, parent._shadowColor, parent._warningColor,
					parent._activeColor, parent._borderColor);
				parent._entries.put(pid, cell);
			}
			else
			{
				// A cached cell keeps the row table and panel it was created with; only its
				// values, interactive flag and sizes are refreshed.
				cell = (RangeSlider)parent._entries.get(pid);
				cell.updateValues(measure, overlap, (IntHolder)parent._rateSource.getValue(), timeline, baseline, configured,
					offset, !((Boolean)editableFlag.getValue()).booleanValue()
						&& !((Boolean)readOnlyFlag.getValue()).booleanValue(), width, level, barWidth);
			}

			// The row label is the target followed by ": ".
			final JLabel label = new JLabel(new StringBuffer().append(target).append(": ").toString());
			parent._panel.add(label, new Bounds(parent._layout, 0, row, 0, 100, parent._rowHeight));
			parent._panel.add(cell, new Bounds(parent._layout, 1, row, 0, ((IntHolder)parent._rateSource.getValue())
				.intValue(), parent._rowHeight));
			// Example: configured values 30 then 50 give offsets 0 and 30 to the two rows, and
			// offset ends at 80.
			offset = offset.add(configured.bigDecimalValue());
			row++;
		}

		// display the legend
		final LegendPanel2 legend = new LegendPanel2(parent._panel, parent._labelColor, parent._inactiveColor,
			parent._highlightColor, parent._warningColor, parent._shadowColor);
		// After the loop, row is one past the last table row, so the legend and the button share
		// that row; the legend is twice the row height.
		parent._panel.add(legend, new Bounds(parent._layout, 1, row, 0, ((IntHolder)parent._rateSource.getValue()).intValue(),
			2 * parent._rowHeight));

		// display the summary row
		parent._panel.add(ShapingPanelBuilder.buildCategoryButton(parent), new Bounds(parent._layout, 0, row, 0, 25,
			parent._rowHeight));

		// revalidate redoes the layout after the adds and repaint redraws the panel.
		parent._panel.revalidate();
		parent._panel.repaint();
	}

	/**
	 * Passes a zero byte to the private constructor, which stores every argument.
	 */
	CategoryRowUpdater(ShapingPanelBuilder parent, int width, RangeSlider barCell, ValueSource2 readOnlyFlag,
		int barWidth, ValueSource2 editableFlag, JLabel titleLabel, int level)
	{
		this(parent, width, barCell, readOnlyFlag, barWidth, editableFlag, titleLabel, level, (byte)0);
	}
}
