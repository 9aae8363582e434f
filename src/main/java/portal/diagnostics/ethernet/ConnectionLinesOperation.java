/*
 * Computes the connector shapes drawn between port panels from four published sources: a
 * slot-to-panel-holder map, the port groups, a port-to-enabled map and the visible-port list. Each
 * group of two or more ports takes the next palette colour and checks each pair of its ports once.
 * A pair is drawn only when both panels exist and both ports are enabled. Where the two ports
 * stand in the visible list decides the line colour, or whether a line is added at all.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import portal.config.ethernet.ce.GevKeys;
import portal.config.ethernet.ce.PortRangeConfig;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.ConnectorStyle;
import unnamed.ConnectionShapeFactory;
import unnamed.ContainsPredicate2;
import unnamed.Scope;
import unnamed.Slot;

final class ConnectionLinesOperation
	implements Operation
{
	private final ConnectorStyle scaleFactor;
	private final ValueSource2 componentsByPort;
	private final ValueSource2 linkSource;
	private final ValueSource2 portGroups;
	private final Color[] palette;
	private ValueSource2 visiblePorts;
	private final Color highlightColor;
	
	public ConnectionLinesOperation(
		ValueSource2 source
		,Scope context
		,ConnectorStyle scale
		,Color color
		,Color... colors)
	{
		this.highlightColor = color;
		this.palette = colors;
		this.scaleFactor = scale.normalized();
		this.componentsByPort = source;
		this.visiblePorts = PortRangeConfig.createKeySource(context);
		this.portGroups = PortRangeConfig.createCombinedSource(context);
		// operate reads this as a map from port to Boolean. Every port that reaches the pair check
		// needs an entry, since a missing one unboxes null.
		this.linkSource = EthernetPanel.combine(ContainsPredicate2.containsFor(GevKeys.enabledTable(context), GevKeys.portColumn, GevKeys.enabledColumns.enabled()), visiblePorts);
	}
	
	public final PublishedValue2[] getOperands()
	{
		return new PublishedValue2[]
		{
			componentsByPort,
			portGroups,
			linkSource,
			visiblePorts
		};
	}
	
	private JComponent componentFor(Slot slot)
	{
		PanelHolder provider = (PanelHolder) ((Map) componentsByPort.getValue()).get(slot);
		if (provider != null)
		{
			return provider.getPrimaryPanel();
		}
		return null;
	}
	
	public final void inverse(Object unused) { }
	
	public final Object operate()
	{
		List componentList = new ArrayList();
		for (Iterator iter = ((Map) this.componentsByPort.getValue()).values().iterator(); iter.hasNext();)
		{
			PanelHolder provider = (PanelHolder) iter.next();
			componentList.add(provider.getPrimaryPanel());
		}
		// The style is the normalized style scaled by 1.2, then by its luminance; each group's
		// tone recolours it and scales it by luminance again.
		ConnectorStyle base = this.scaleFactor.scale(1.2F);
		ConnectorStyle copy = new ConnectorStyle(base);
		Collections.unmodifiableList(componentList);
		ConnectorStyle adjusted = copy.scale(this.scaleFactor.luminance());
		Map linkStates = (Map) this.linkSource.getValue();
		List lines = new ArrayList();
		int index = 0;
		Color highlightColor = null;
		for (Iterator groupIter = ((List) this.portGroups.getValue()).iterator(); groupIter.hasNext();)
		{
			List group = (List) groupIter.next();
			if (group.size() > 1)
			{
				// Only multi-port groups advance the colour: with three palette colours, the first
				// four such groups get colours 0, 1, 2, 0.
				Color tint = this.palette[index++ % this.palette.length];
				ConnectorStyle tone = adjusted.withColor(tint).scale(this.scaleFactor.luminance());
				int i = 0;
				while (i < group.size())
				{
					Slot port = (Slot) group.get(i);
					JComponent sourceComponent;
					if ((sourceComponent = this.componentFor(port)) != null)
					{
						// Starting at i + 1 visits each unordered pair once: group [A, B, C] gives
						// (A,B), (A,C), (B,C).
						int j = i + 1;
						while (j < group.size())
						{
							Slot otherPort = (Slot) group.get(j);
							PanelHolder targetProvider;
							JComponent targetComponent;
							if (
								((targetProvider = (PanelHolder) ((Map) this.componentsByPort.getValue()).get(otherPort)) == null)
									|| ((targetComponent = targetProvider.getPrimaryPanel()) == null)
									|| (!((Boolean) linkStates.get(port)).booleanValue())
									|| (!((Boolean) linkStates.get(otherPort)).booleanValue()))
							{
								j += 1;
								continue;
							}
							int sourceIndex = ((List) this.visiblePorts.getValue()).indexOf(port);
							int targetIndex = ((List) this.visiblePorts.getValue()).indexOf(otherPort);
							boolean targetVisible = targetIndex != -1;
							boolean sourceVisible = sourceIndex != -1;
							
							Slot channelSix = Slot.getChannelSix();
							// exactly one port of the pair is visible and neither is channel six
							boolean shouldHighlight = !(((sourceVisible) && (targetVisible))
								|| ((!sourceVisible) && (!targetVisible))
								|| channelSix.equals(otherPort)
								|| channelSix.equals(port));
							if (shouldHighlight)
							{
								lines.add(new ConnectionShapeFactory(sourceComponent, targetComponent, tone.withColor(this.highlightColor)));
							}
							else if ((sourceIndex != 0) && (targetIndex != 0))
							{
								if ((sourceIndex == -1) && (targetIndex == -1))
								{
									lines.add(new ConnectionShapeFactory(sourceComponent, targetComponent, tone));
								}
							}
							else if ((sourceIndex == -1) || (targetIndex == -1))
							{
								highlightColor = tone.toColor();
								lines.add(new ConnectionShapeFactory(sourceComponent, targetComponent, tone));
							}
							j += 1;
						}
					}
					i += 1;
				}
				// highlightColor is never cleared between groups. Once set, this group and every
				// later multi-port group add a channel six to channel five line, in the group tone
				// recoloured with it, when both panels exist.
				if (highlightColor != null)
				{
					JComponent redundantComponent = this.componentFor(Slot.getChannelSix());
					JComponent normalComponent = this.componentFor(Slot.getChannelFive());
					if ((redundantComponent != null) && (normalComponent != null))
					{
						lines.add(new ConnectionShapeFactory(redundantComponent, normalComponent, tone.withColor(highlightColor)));
					}
				}
			}
		}
		return lines;
	}
}
