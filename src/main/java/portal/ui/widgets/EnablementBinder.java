package portal.ui.widgets;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

import wmt.common.gui.views.ManagedPanel;

/**
 * Enables components inside a panel from a boolean source, while the panel is showing: either one
 * given component of a managed panel, or every child of a panel but the excluded ones.
 */
public final class EnablementBinder
{
	private final ShowingBinder binder = new ShowingBinder();

	public EnablementBinder()
	{
	}

	/** enables the component inside the panel while the source is true. */
	public EnablementBinder(ValueSource2 enabledSource, ManagedPanel panel, JComponent component)
	{
		ShowingBinder.bindSingle(binder, enabledSource, panel, component);
	}

	/** enables the target while the source is true, and while the anchor is showing. */
	public final void bind(ValueSource2 enabledSource, Component anchor, JComponent target)
	{
		binder.bind(enabledSource, anchor, new ExcludingUpdater(enabledSource, null, new JComponent[] { target }));
	}

	/** enables every child of the panel except the excluded ones while the source is true. */
	public final void watchExcluding(ValueSource2 enabledSource, JPanel panel, JComponent... excluded)
	{
		binder.bind(enabledSource, panel, new ExcludingUpdater(enabledSource, panel, excluded));
	}

	/** sets the enabled state of the panel's children, skipping the excluded ones. */
	private static final class ExcludingUpdater implements Refreshable3
	{
		private final ValueSource2 source;
		private final JPanel panel;
		/** the components left out, or the targets when there is no panel. */
		private final List excluded;

		ExcludingUpdater(ValueSource2 source, JPanel panel, JComponent[] excluded)
		{
			this.source = source;
			this.panel = panel;
			this.excluded = Arrays.asList(excluded);
		}

		public final void getSources()
		{
			// A source that is not editable counts as disabled, and its value is not read then.
			boolean enabled = source.isEditable() && ((Boolean)source.getValue()).booleanValue();
			// Without a panel the given components themselves are the targets.
			if(panel == null)
			{
				for(int i = 0; i < excluded.size(); i++) { ((Component)excluded.get(i)).setEnabled(enabled); }
				return;
			}
			Component[] children = panel.getComponents();
			for(int i = 0; i < children.length; i++)
			{
				if(excluded.contains(children[i])) { continue; }
				// A managed panel keeps the state per child; a plain panel's children are set.
				if(panel instanceof ManagedPanel) { ((ManagedPanel)panel).setManagedEnabled(children[i], enabled); }
				else { children[i].setEnabled(enabled); }
			}
		}
	}
}
