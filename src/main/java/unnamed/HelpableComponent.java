package unnamed;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTable;

import portal.help.HelpTopic;
import wmt.common.framework.TrackerListener;

/**
 * Base of the screens: a named component with a title and a help topic. Shown in the main window
 * it is displayed there; subclasses show it as a dialog or window, and load its models when it is
 * started.
 */
public abstract class HelpableComponent implements HelpProvider
{
	private final String name;
	private final String title;
	private final Component component;
	private final HelpTopic helpTopic;
	private TrackerListener listener;
	private boolean locked;

	public HelpableComponent(String name, HelpLabel label, Component component, HelpTopic helpTopic)
	{
		ContextValidator.requireNonNull(name, component);
		this.name = name;
		this.title = label.toString();
		this.component = component;
		this.helpTopic = helpTopic;
	}

	public HelpableComponent(String name, ActionGroup group, Component component, HelpTopic helpTopic)
	{
		ContextValidator.requireNonNull(name, component);
		this.name = name;
		this.title = String.valueOf(group);
		this.component = component;
		this.helpTopic = helpTopic;
	}

	public final String getName()
	{
		return name;
	}

	public final String getKey()
	{
		return name;
	}

	public final String getLabel()
	{
		return title;
	}

	public final Component getComponent()
	{
		return component;
	}

	public final Component getView()
	{
		return component;
	}

	/**
	 * The texts a dialog of this screen shows in its title.
	 */
	public final String[] getDisplayStrings()
	{
		return new String[] { title };
	}

	public final HelpTopic getHelpTopic()
	{
		return helpTopic;
	}

	public final boolean isLocked()
	{
		return locked;
	}

	/**
	 * Shows the component of this screen through the controller, for the given screen.
	 */
	public void attachTo(WindowController controller, ScreenIdentifier screen)
	{
		controller.display(component);
	}

	/**
	 * Shows the component of this screen through the controller, with no screen given.
	 */
	public void attachToMenu(WindowController controller)
	{
		controller.display(component);
	}

	/**
	 * Starts the screen; the listener is told of the loading of its models.
	 */
	public void start(TrackerListener listener)
	{
		this.listener = listener;
	}

	public void stop()
	{
		listener = null;
	}

	public void setActive(boolean active)
	{
		component.setEnabled(active);
	}

	public final void setObserver(WindowController controller, ScreenIdentifier screen)
	{
		attachTo(controller, screen);
	}

	public final void setObserverOnly(WindowController controller)
	{
		attachToMenu(controller);
	}

	public final void show(MainFrame frame, ScreenIdentifier screen)
	{
		setObserver(frame, screen);
	}

	public final void bind(WindowController controller, ScreenIdentifier screen)
	{
		setObserver(controller, screen);
	}

	public final void bindModel(WindowController controller)
	{
		setObserverOnly(controller);
	}

	public final void setModel(TrackerListener listener)
	{
		start(listener);
	}

	public final void setTarget(TrackerListener listener)
	{
		start(listener);
	}

	public final void setEnabledState(boolean enabled)
	{
		setActive(enabled);
	}

	/**
	 * A locked screen takes no edits: its component is disabled while the lock holds.
	 */
	public final void setLocked(boolean locked)
	{
		this.locked = locked;
		setActive(!locked);
	}

	public void refresh()
	{
		component.invalidate();
		component.validate();
		component.repaint();
	}

	public final void refreshAll()
	{
		refresh();
	}

	/**
	 * Starts the screen again with the listener it was last started with.
	 */
	public final void reset()
	{
		TrackerListener last = listener;
		if (last != null)
		{
			stop();
			start(last);
		}
	}

	/**
	 * Ends the editing of any table cell of the component, so that the value typed is kept.
	 */
	public final void stopEditing()
	{
		stopEditing(component);
	}

	private static void stopEditing(Component c)
	{
		if (c instanceof JTable && ((JTable) c).isEditing())
		{
			((JTable) c).getCellEditor().stopCellEditing();
		}
		if (c instanceof Container)
		{
			Component[] children = ((Container) c).getComponents();
			for (int i = 0; i < children.length; i++)
			{
				stopEditing(children[i]);
			}
		}
	}

	public String toString()
	{
		return getClass().getName() + "[" + name + "]";
	}
}
