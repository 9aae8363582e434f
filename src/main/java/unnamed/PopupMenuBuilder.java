/*
 * Builds popup menu items for a context: one item for each distinct ItemType that the mapping
 * source assigns to the context's protected slots. Items are built only once both the mapping and
 * the slot groups have values. Every item shares one static action listener and carries its type's
 * text as its action command.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class PopupMenuBuilder
	implements ComponentFactory3
{
	/**
	 * Bound to both sources and the component in the constructor. allReady then decides whether
	 * any items are built.
	 */
	private final portal.ui.widgets.ShowingBinder menuState = new portal.ui.widgets.ShowingBinder();
	private final SlotProtectionManager groupsSource;
	private final portal.publishers.ValueSource2 mappingSource;
	/**
	 * One listener shared by the items of every builder instance. It tells items apart by action
	 * command.
	 */
	private static final ActionListener itemListener = new ActionCommandListener();

	public PopupMenuBuilder(
			JComponent jcomponent,
			Scope scope)
	{
		mappingSource =
			portal.config.networking.TrapRowFilter.createPublisher(scope);
		groupsSource =
			SlotProtectionManager.getInstance(scope);
		menuState
			.bindAll(
				new portal.publishers.Observable[] {
					mappingSource, groupsSource
				}, jcomponent, new portal.publishers.NoOpCallback());
	}

	public final JComponent[] createComponents(
			wmt.common.framework.ContextId context,
			ComponentBuilder popupContext)
	{
		List list = new ArrayList();
		// Before both sources have values, the method returns an empty array rather than a partial
		// menu.
		if (menuState.allReady())
		{
			List list1 = new ArrayList();
			// Slots missing from the mapping are skipped. A type already collected is not added
			// again, so each type gets one item, in the order its first slot appears.
			for (wmt.common.framework.ContextId slot : (List<wmt.common.framework.ContextId>) SlotProtectionManager.collectProtectedSlots(
				groupsSource, context))
			{
				if (((Map) mappingSource.getValue()).containsKey(slot))
				{
					ItemType pt =
						(ItemType) ((Map) mappingSource.getValue()).get(slot);
					if (!list1.contains(pt))
					{
						list1.add(pt);
					}
				}
			}
			for (ItemType itemType : (List<ItemType>) list1)
			{
				JMenuItem jmenuitem;
				(jmenuitem = new JMenuItem((new StringBuffer()).append(
					Messages.menuItemPrefix.format(new String[0])).
					append(itemType.toString()).
					append(")").
					toString())).addActionListener(
					itemListener);
				jmenuitem.setActionCommand(
					itemType.toString());
				jmenuitem.setFont(
					PortalLookAndFeel.getDefaultFont());
				list.add(jmenuitem);
			}
		}

		return (JComponent[]) list
			.toArray(new JComponent[list.size()]);
	}

}
