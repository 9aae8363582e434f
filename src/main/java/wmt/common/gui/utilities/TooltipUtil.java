package wmt.common.gui.utilities;

import java.util.List;

import javax.swing.JComponent;

/**
 * Sets one tooltip on a component and on every Swing component inside it, so the tip shows
 * wherever the mouse rests on it; null clears it.
 */
public final class TooltipUtil
{
	private TooltipUtil() {}

	public static void setToolTip(JComponent component, String text)
	{
		component.setToolTipText(text);
		List children = ComponentUtils.getAllComponents(component);
		for(int i = 0; i < children.size(); i++)
		{
			if(children.get(i) instanceof JComponent) { ((JComponent)children.get(i)).setToolTipText(text); }
		}
	}
}
