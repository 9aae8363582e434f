package portal.diagnostics.ethernet;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import portal.config.ethernet.ce.PortConfigFactory;
import portal.config.ethernet.ce.PortRangeConfig;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.ConnectorStyle;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.StyledShape;
import unnamed.ValidatedRowPredicate;
import unnamed.ViewFactory6;

/**
 * Shades the panels of the ports that the legend strip lists: the ports of the info list in the
 * first tone, then the ports of each error entry in the following tones, in the order of
 * EthernetPanel.addColorSwatch, so each shade matches its swatch. Both the settings and the
 * values panel of a port are shaded.
 */
final class PortColorOperation implements Operation
{
	private final ValueSource2 settings;
	private final ValueSource2 values;
	private final ValueSource2 errors;
	private final ValueSource2 infos;
	private final ConnectorStyle style;
	private final Color[] tones;

	public PortColorOperation(OperationScalar settings, OperationScalar values, Scope context, ConnectorStyle style, Color[] tones)
	{
		this.settings = settings;
		this.values = values;
		this.style = style;
		this.tones = tones;
		this.errors = PortConfigFactory.createKeyValueSource(context);
		this.infos = PortRangeConfig.createKeySource(context);
	}

	public final PublishedValue2[] getOperands()
	{
		return new PublishedValue2[] { settings, values, errors, infos };
	}

	public final void inverse(Object unused) { }

	public final Object operate()
	{
		List shades = new ArrayList();
		int index = 0;
		List infoList = (List) infos.getValue();
		if (!infoList.isEmpty())
		{
			addShades(shades, infoList, tones[index++ % tones.length]);
		}
		for (Iterator it = ((List) errors.getValue()).iterator(); it.hasNext();)
		{
			Object entry = it.next();
			Color tone = tones[index++ % tones.length];
			if (entry instanceof Collection)
			{
				addShades(shades, (Collection) entry, tone);
			}
			else
			{
				List single = new ArrayList();
				single.add(entry);
				addShades(shades, single, tone);
			}
		}
		return shades;
	}

	private void addShades(List shades, Collection ports, Color tone)
	{
		Color fill = new Color(tone.getRed(), tone.getGreen(), tone.getBlue(), 32);
		for (Iterator it = ports.iterator(); it.hasNext();)
		{
			Object port = it.next();
			if (!(port instanceof Slot))
			{
				continue;
			}
			addShade(shades, (Map) settings.getValue(), (Slot) port, tone, fill);
			addShade(shades, (Map) values.getValue(), (Slot) port, tone, fill);
		}
	}

	private void addShade(List shades, Map panels, Slot port, Color tone, Color fill)
	{
		PanelHolder holder = (PanelHolder) panels.get(port);
		if (holder != null && holder.getPrimaryPanel() != null)
		{
			shades.add(new PanelShade(holder.getPrimaryPanel(), style.getPosition(), tone, fill));
		}
	}

	/**
	 * A filled rectangle around one panel, drawn only while the panel lies inside the painted
	 * container.
	 */
	private static final class PanelShade implements ViewFactory6
	{
		private final JComponent target;
		private final int position;
		private final Color border;
		private final Color fill;

		PanelShade(JComponent target, int position, Color border, Color fill)
		{
			this.target = target;
			this.position = position;
			this.border = border;
			this.fill = fill;
		}

		public final int getPosition()
		{
			return position;
		}

		public final StyledShape createView(JComponent container)
		{
			if (!container.isAncestorOf(target))
			{
				return null;
			}
			Rectangle bounds = ValidatedRowPredicate.boundsWithin(container, target);
			bounds.grow(2, 2);
			return new StyledShape(bounds, new BasicStroke(1.0F), border, fill);
		}
	}
}
