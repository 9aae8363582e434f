package wmt.common.gui.utilities;

import java.awt.Color;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Gives a component and the panels inside it one background colour.
 */
public final class BackgroundPainter
{
	private BackgroundPainter() {}

	public static void apply(JComponent component, Color background)
	{
		component.setOpaque(true);
		component.setBackground(background);
		List children = ComponentUtils.getAllComponents(component);
		for(int i = 0; i < children.size(); i++)
		{
			if(children.get(i) instanceof JPanel) { ((JPanel)children.get(i)).setBackground(background); }
		}
	}
}
