/*
 * Builds and shows a popup menu on a mouse event. Components from the terminal-scoped handler come
 * first, then each registered extension's components, with a separator before any extension that
 * contributes at least one. handleClick consumes the event and passes the given context to the
 * handler. menuItems lists a fixed set of page identifiers.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import wmt.common.framework.ContextId;

/**
 * Customizable context menu builder. Builds contextual menu including navigation items and customizable
 * views of component context. Handles click events in contextual mode.
 */
public final class ContextMenuBuilder
{
	public static final String[] menuItems = new String[] {
			"DiagProblemsActiveAlarms",
			"ConfEditPlugins",
			"DiagSystemControls",
			"DiagParts",
			"DiagPerformanceMonitor",
			"DiagHistory"
	};

	private final ContextMenuBuilder2 handler;
	/**
	 * Because this is a set, adding the same factory twice registers it once. Its iteration order
	 * is not fixed, so extension groups can appear in the menu in any order.
	 */
	private final Set extensions = new HashSet();

	static {
		final String[] customizableIds = new String[] {
				"DiagTerminalSummary",
				"DiagProblemsActiveAlarms",
				"DiagProblemsEventBrowser"};
		LocalizedText.rightClickForMenu.join(new String[0]);
	}

	public ContextMenuBuilder(JComponent target, PublisherSource contextGetter, String[] ids) {
		this(target, contextGetter, ids, true);
	}

	private ContextMenuBuilder(JComponent target, PublisherSource contextGetter, String[] ids, boolean showSummary)
	{
		final String costumIds[] = ids;
		// The handler's scope uses the terminal context id, whatever id the menu is later shown
		// for.
		this.handler = new ContextMenuBuilder2(target, new Scope(contextGetter, ContextId.terminal), costumIds, true);
	}

	public final void addExtension(ComponentFactory3 factory) {
		extensions.add(factory);
	}

	public final void showMenu(MouseEvent event, ContextId rack, ComponentBuilder data) {
		// Consuming the event marks it as handled, so other AWT listeners can tell it has been
		// dealt with.
		event.consume();
		final JPopupMenu menu = new JPopupMenu();
		addComponents(menu, handler.createComponents(rack, data));
		for(Iterator it = extensions.iterator(); it.hasNext(); ) {
			final ComponentFactory3 extension = (ComponentFactory3) it.next();
			final JComponent[] components = extension.createComponents(rack, data);
			if(components.length>0) {
				menu.addSeparator();
			}
			addComponents(menu, components);
		}
		// The menu opens at the click position, relative to the component that received the event.
		menu.show(event.getComponent(), event.getX(), event.getY());
	}

	private static void addComponents(JPopupMenu menu, JComponent[] components) {
		for(int i = 0;i<components.length;i++) {
			menu.add(components[i]);
		}
	}

	public final void handleClick(MouseEvent event, ContextId ctx) {
		event.consume();
		handler.notifyItemChanged(ctx);
	}
}
