package wmt.common.gui.utilities;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Takes over a component's setEnabled and paint: it keeps the enabled state, passes it on to the
 * component's real state, and paints the component through its callback. In the VEILED style a
 * disabled component is also painted over with a translucent veil of its background, for
 * components (trees, scroll panes) whose own disabled look hardly differs.
 */
public final class DisabledPainter
{
	/** The component's own disabled look. */
	public static final int PLAIN = 0;

	/** A translucent veil over the disabled component. */
	public static final int VEILED = 1;

	private static final int PAINTABLE = 0;
	private static final int DISABLEABLE = 1;
	private static final int DELEGATED = 2;
	private static final int DIRECT = 3;

	private final Object target;
	private final int kind;
	private final int style;
	private boolean enabled = true;

	public DisabledPainter(DisabledPaintable component, int style)
	{
		this(component, PAINTABLE, style);
	}

	public DisabledPainter(DisableableComponent component, int style)
	{
		this(component, DISABLEABLE, style);
	}

	public DisabledPainter(DelegatedComponent component, int style)
	{
		this(component, DELEGATED, style);
	}

	public DisabledPainter(DelegatedPaintable component, int style)
	{
		this(component, DIRECT, style);
	}

	private DisabledPainter(Object target, int kind, int style)
	{
		this.target = target;
		this.kind = kind;
		this.style = style;
	}

	public boolean isEnabled() { return enabled; }

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		if(kind == PAINTABLE) { ((DisabledPaintable)target).applyEnabled(enabled); }
		else if(kind == DISABLEABLE) { ((DisableableComponent)target).applyEnabled(enabled); }
		else if(kind == DIRECT) { ((DelegatedPaintable)target).setEnabledDirect(enabled); }
		else { ((DelegatedComponent)target).setEnabledInternal(enabled); }
		if(target instanceof Component) { ((Component)target).repaint(); }
	}

	public void paint(Graphics g)
	{
		if(kind == PAINTABLE) { ((DisabledPaintable)target).paintSuper(g); }
		else if(kind == DISABLEABLE) { ((DisableableComponent)target).paintFocusBorder(g); }
		else if(kind == DIRECT) { ((DelegatedPaintable)target).paintDirect(g); }
		else { ((DelegatedComponent)target).paintInternal(g); }
		if(!enabled && style == VEILED && target instanceof Component)
		{
			Component component = (Component)target;
			Graphics2D veil = (Graphics2D)g.create();
			veil.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5F));
			veil.setColor(component.getBackground());
			veil.fillRect(0, 0, component.getWidth(), component.getHeight());
			veil.dispose();
		}
	}
}
