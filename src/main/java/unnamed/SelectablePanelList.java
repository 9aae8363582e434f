/*
 * Lays out a vertical list of item views, one per row, and tracks which one is selected, marking
 * it with a coloured border. Each item's enabled and visible state are bound while the container
 * is showing. refreshSelection keeps the selection on a valid item, falling back to the first
 * valid one. Selecting also resets the previous item's controller and removes an ActionInvoker
 * from the dispatcher.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class SelectablePanelList
{
	private ManagedPanel container = new ManagedPanel(new FormLayout());
	private ViewHolder selected = null;
	private List items = new ArrayList();
	private PriorityBucketMap dispatcher = new PriorityBucketMap();
	/**
	 * Both borders are two pixels wide and the unselected one is fully transparent, so selecting
	 * never changes an item's size.
	 */
	private static final MatteBorder selectedBorder = BorderFactory
			.createMatteBorder(2, 2, 2, 2, PortalLookAndFeel.a("PrimaryTwo"));
	static final MatteBorder unselectedBorder = BorderFactory
			.createMatteBorder(2, 2, 2, 2, new Color(0, 0, 0, 0));

	public final void postEvent(Refreshable3 event)
	{
		// Events are queued under key 0 of the dispatcher.
		dispatcher.add(0, event);
	}

	public final void addItem(RangeSynchronizer data, LinkPublisherBuilder model)
	{
		ViewHolder item = new ViewHolder(data, model);
		// The item is added before layout, so its grid row, size minus one, equals its list
		// position; e.g. the third item lands in row 2.
		items.add(item);
		item.controller.getRightPanel().addMouseListener(
				new WidgetClickHandler(this, item));
		item.getComponent().setVisible(true);

		// follow the item's enabled state while the container is showing
		new ShowingBinder().bind(item.model.enabledSource(), container,
				new EnabledUpdater(this, item));

		// follow the item's visible state while the container is showing
		new ShowingBinder().bind(item.model.visibleSource(), container,
				new VisibilityUpdater6(this, item));

		// add the item to the container
		container.add(item.getComponent(), new GridConstraints(0,
				(items.size() - 1), (byte) 0).insets(2, 2, 2, 2)
				.stretch().build());
		container.setPreferredSize(container.getMinimumSize());
	}

	public final RangeSynchronizer getSelectedTarget()
	{
		if (selected == null)
		{
			return null;
		}

		return selected.controller;
	}

	final void refreshSelection()
	{
		// A valid current selection is kept; otherwise the first valid item is chosen.
		if (selected != null && isItemValid(selected))
		{
			return;
		}
		for (Iterator iter1 = items.iterator(); iter1.hasNext();)
		{
			ViewHolder b = (ViewHolder) iter1.next();
			if (isItemValid(b))
			{
				selectItem(b);
				return;
			}
		}
		selectItem(null);
	}

	private static boolean isItemValid(ViewHolder target)
	{
		if (target == null || target.model == null
				|| target.model.enabledSource() == null)
		{
			return false;
		}

		// An item counts as valid unless its enabled source is active, editable and false; a
		// missing model or source makes it invalid.
		if (!target.model.enabledSource().isActive()
				|| !target.model.enabledSource().isEditable()
				|| ((Boolean) target.model.enabledSource().getValue())
						.booleanValue())
		{
			return true;
		}

		return false;
	}

	static boolean isItemVisible(ViewHolder target)
	{
		if (!target.model.visibleSource().isActive()
				|| !target.model.visibleSource().isEditable()
				|| ((Boolean) target.model.visibleSource().getValue())
						.booleanValue())
		{
			return true;
		}

		return false;
	}

	final void selectItem(ViewHolder item)
	{
		// ignore multiple selection on a single component
		if (selected == item)
		{
			return;
		}
		// prevent the selection of disabled components
		if (selected != null && !isItemValid(item))
		{
			// Once something is selected, a switch to an invalid item, including null, is ignored;
			// the first selection is always taken.
			return;
		}
		if (selected != null)
		{
			setItemBorder(selected, false);
			selected.controller.resetSelection();
		}
		selected = item;
		setItemBorder(selected, true);
		dispatcher.remove(new ActionInvoker());
		// Rechecking moves the selection on if the new item is not valid.
		refreshSelection();
	}

	private static void setItemBorder(ViewHolder target, boolean selected)
	{
		target
				.getComponent()
				.setBorder(selected ? selectedBorder : unselectedBorder);
	}

	public final Component getView()
	{
		return container;
	}

	public final void stopAll()
	{
		for (Iterator iter1 = items.iterator(); iter1.hasNext();)
		{
			ViewHolder b = (ViewHolder) iter1.next();
			b.controller.resetSelection();
		}
	}

	public final void startAll()
	{
		// Closing works on a copy of the list, so the loop is unaffected if items changes
		// meanwhile.
		for (Iterator iter1 = new ArrayList(items).iterator(); iter1.hasNext();)
		{
			ViewHolder b = (ViewHolder) iter1.next();
			b.close();
		}
	}
}
