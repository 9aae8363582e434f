/*
 * Lays out chart renderers on one scrollable panel and keeps them on a shared value range.
 * addComponent gives each new renderer the current range and grows the panel's sizes to fit it.
 * recalculate gathers the lowest minimum and highest maximum over all renderers. applySizes widens
 * that range by the limits, rounds it with ReportModel.roundUpScale and pushes it to the renderers
 * only when it changes. Theme, zoom, spacing and tooltip layout pass through to each renderer.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.components.ChartRenderer;
import wmt.common.components.ScrollablePanel;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ItemLayoutManager;
import wmt.common.gui.views.ChartTooltip;

public class ScaledLayout
{
	private wmt.common.components.ScrollablePanel panel;

	private final List components = new ArrayList();

	private final double baseSize;
	/**
	 * Both totals restart from 0 in recalculate, so the gathered range always includes 0.
	 */
	private double minTotal;
	private double maxTotal;
	/**
	 * upperLimit caps the bottom of the range and lowerLimit sets a floor under its top.
	 */
	private double upperLimit;
	private double lowerLimit;
	/**
	 * The last rounded range given to the renderers; applySizes compares against these values to
	 * skip updates that change nothing.
	 */
	private double startOffset;
	private double endOffset;
	public ScaledLayout(final double pBaseSize)
	{
		this.baseSize = pBaseSize;
		this.panel = new ScrollablePanel();
	}

	public final void addComponent(final ChartRenderer pComp)
	{
		if (pComp == null)
		{
			return;
		}
		// A new renderer starts on the current rounded range, so it matches the others before the
		// next recalculate.
		pComp.setMaxValue(this.endOffset);
		pComp.setMinValue(this.startOffset);
		this.components.add(pComp);
		this.panel.addPainter(pComp);
		final Dimension minSize = this.panel.getMinimumSize();
		final Dimension prefSize = this.panel.getPreferredSize();
		this.panel.setMinimumSize(LayoutMath.combine(minSize, pComp.getMinimumSize()));
		// Each size combines with the same size from before this renderer was added.
		this.panel.setPreferredSize(LayoutMath.combine(prefSize, pComp.getPreferredSize()));
		this.panel.validate();
	}

	public final void applyContext(final ItemSource pTh)
	{
		final Iterator iter = this.components.iterator();
		while (iter.hasNext())
		{
			final ChartRenderer child = (ChartRenderer) iter.next();
			child.setTheme(pTh);
		}
		// The shared range is rebuilt from the renderers' own values once all of them have the new
		// theme.
		this.recalculate();
	}

	public final double getBaseSize()
	{
		return this.baseSize;
	}

	public final wmt.common.components.ScrollablePanel getPanel()
	{
		return this.panel;
	}

	// the second argument is not used; the lower limit is reset
	public final void setLimits(final double pD, final double pD1)
	{
		this.upperLimit = pD;
		this.lowerLimit = 0;
		applySizes();
	}
	
	public final void setLowerLimit(double pLowerLimit)
	{
		this.lowerLimit = pLowerLimit;
		applySizes();
	}

	/** Makes the range reach at least the given maximum, as setLowerLimit. */
	public final void setMaximum(double pMaximum)
	{
		setLowerLimit(pMaximum);
	}

	public final void recalculate()
	{
		this.maxTotal = this.minTotal = 0;
		final Iterator iter = this.components.iterator();
		while (iter.hasNext())
		{
			final ChartRenderer comp = (ChartRenderer) iter.next();
			// Renderers spanning -2..5 and 0..3 give minTotal -2 and maxTotal 5.
			this.minTotal = LayoutMath.minOf(this.minTotal, comp.getMinValue());
			this.maxTotal = LayoutMath.maxOf(this.maxTotal, comp.getMaxValue());
		}
		// Keeps the range at least one unit wide: a single renderer spanning 0..0 gives maxTotal
		// 1.
		this.maxTotal = Math.max(maxTotal, this.minTotal + 1);
		applySizes();
	}

	// pushes the rounded range to every component when it changes
	private void applySizes()
	{
		final double roundTo = ReportModel.roundUpScale(Math.max(this.maxTotal, this.lowerLimit));
		
		// The cache is cleared and the panel repainted only when the rounded top differs from the
		// one last pushed.
		if (roundTo != this.endOffset)
		{
			this.endOffset = roundTo;

			final Iterator child = this.components.iterator();
			while (child.hasNext())
			{
				final ChartRenderer comp = (ChartRenderer) child.next();
				comp.setMaxValue(roundTo);
			}
			this.panel.clearCache();
			this.panel.repaint();
		}

		// minTotal is never above 0, so the bottom before rounding is never above 0 either.
		final double roundTo2 = ReportModel.roundUpScale(Math.min(this.minTotal, this.upperLimit));
		if (roundTo2 != this.startOffset)
		{
			this.startOffset = roundTo2;

			final Iterator child = this.components.iterator();
			while (child.hasNext())
			{
				final ChartRenderer comp = (ChartRenderer) child.next();
				comp.setMinValue(roundTo2);
			}
			this.panel.clearCache();
			this.panel.repaint();
		}
	}

	public final void applyStyle(final ZoomModel pQ)
	{
		final Iterator iter = this.components.iterator();
		while (iter.hasNext())
		{
			((ChartRenderer) iter.next()).setScale(pQ);
		}
	}

	public final void setLayer(final int pI)
	{
		for (int i = 0; i < this.components.size(); i++)
		{
			final ChartRenderer comp = (ChartRenderer) this.components.get(i);
			comp.setSpacing(pI);
		}
	}
	
	public final void paintAll(final ItemLayoutManager pI)
	{
		for (int i = 0; i < this.components.size(); i++)
		{
			final ChartRenderer comp = (ChartRenderer) this.components.get(i);
			// Each renderer builds its tooltip layout for the panel's current size, and a null
			// result adds nothing.
			final ChartTooltip child = comp.createLayout(this.panel.getSize());
			if (child != null)
			{
				pI.addItem(this.panel, child);
			}
		}
	}

	/**
	 * The size and range arithmetic of the layout: the renderers share one panel, so sizes
	 * combine to the larger of each side.
	 */
	static final class LayoutMath
	{
		static Dimension combine(final Dimension pFirst, final Dimension pSecond)
		{
			return new Dimension(Math.max(pFirst.width, pSecond.width), Math.max(pFirst.height, pSecond.height));
		}

		static double minOf(final double pFirst, final double pSecond)
		{
			return Math.min(pFirst, pSecond);
		}

		static double maxOf(final double pFirst, final double pSecond)
		{
			return Math.max(pFirst, pSecond);
		}
	}
}
