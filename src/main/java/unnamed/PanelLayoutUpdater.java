/*
 * On every refresh, empties the panel and adds its children again with GridLayoutConstraints. Row
 * zero holds the content indicator, the Rx and Tx headings, either the Shaped and Max pair or
 * blank placeholders, and the control. The next row holds a combined name label and the two bottom
 * widgets. The owner's content and the enabled source decide which parts appear, and the borders
 * are applied last. Since removeAll runs first, repeated refreshes rebuild the same layout instead
 * of stacking components.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.LabelWidget;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

// Rebuilds the layout of the panel.
final class PanelLayoutUpdater implements Refreshable3
{
	private ManagedPanel panel;
	private ValueSource2 enabledSource;
	private Slot slot;
	private LabelWidget topLeft;
	private LabelWidget topRight;
	private portal.ui.widgets.ComponentProvider control;
	/**
	 * These two columns are the inputs of the combined name label that each refresh builds.
	 */
	final PublishedTableScalar leftValue;
	final PublishedTableScalar rightValue;
	private LabelWidget bottomLeft;
	private LabelWidget bottomRight;
	private DeviceSettingsPanel owner;

	PanelLayoutUpdater(final DeviceSettingsPanel jn,
	                                    final ManagedPanel                    panel,
	                                    final ValueSource2                   oh,
	                                    final Slot                      st,
	                                    final LabelWidget topLeft,
	                                    final LabelWidget topRight,
	                                    final portal.ui.widgets.ComponentProvider control,
	                                    final PublishedTableScalar       empty,
	                                    final PublishedTableScalar       empty1,
	                                    final LabelWidget bottomLeft,
	                                    final LabelWidget bottomRight)
	{
		owner = jn;
		this.panel = panel;
		enabledSource = oh;
		slot = st;
		this.topLeft = topLeft;
		this.topRight = topRight;
		leftValue = empty;
		rightValue = empty1;
		this.control = control;
		this.bottomLeft = bottomLeft;
		this.bottomRight = bottomRight;
	}

	public void getSources()
	{
		// Add the indicator to the panel.
		panel.removeAll();

		// The indicator is added only when the owner's content is editable, and the content's
		// value must then be a StatusIndicator. Its constraints reuse the first two values 0, 0,
		// like the control's 5, 0.
		if (owner.content.isEditable())
		{
			panel.add(((StatusIndicator)owner.content.getValue()).getComponent(),
			          new GridLayoutConstraints(0, 0, 1, 0, 1.0, 0.0,
			                                GridBagConstraints.NORTHWEST,
			                                GridBagConstraints.NONE,
			                                new Insets(0, 0, 0, 0), 0, 0));
		}

		// When the enabled source is unavailable, neither the Shaped and Max pair nor the
		// placeholders are added, so the positions starting with 3 and 4 stay empty.
		if (enabledSource.isAvailable())
		{
			// A false value on a slot that is not a channel gets four empty labels. They keep the
			// same positions and padding as the real headings and widgets, so the grid keeps its
			// shape while showing nothing there.
			if (!((Boolean)enabledSource.getValue()).booleanValue() && !slot.isChannel())
			{
				panel.add(new JLabel(""),
				          new GridLayoutConstraints(3, 0, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 10, 0));
				panel.add(new JLabel(""),
				          new GridLayoutConstraints(4, 0, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 10, 0));
				panel.add(new JLabel(""),
				          new GridLayoutConstraints(3, 1, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 0, 0));
				panel.add(new JLabel(""),
				          new GridLayoutConstraints(4, 1, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 0, 0));
			}
			else
			{
				// This branch runs when the value is true or the slot is a channel, so channels
				// always show the headings and the top widgets.
				panel.add(DeviceSettingsPanel.createLabel("Shaped"),
				          new GridLayoutConstraints(3, 0, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 10, 0));
				panel.add(DeviceSettingsPanel.createLabel("Max"),
				          new GridLayoutConstraints(4, 0, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 10, 0));
				panel.add(topLeft.getComponent(),
				          new GridLayoutConstraints(3, 1, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 0, 0));
				panel.add(topRight.getComponent(),
				          new GridLayoutConstraints(4, 1, 1, 1, 1.0, 0.0,
				                                GridBagConstraints.NORTHWEST,
				                                GridBagConstraints.NONE,
				                                new Insets(0, 0, 0, 0), 0, 0));
			}
		}

		// Add the top names.
		panel.add(DeviceSettingsPanel.createLabel("Rx"),
		          new GridLayoutConstraints(1, 0, 1, 1, 1.0, 0.0,
		                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		                                new Insets(0, 5, 0, 0), 10, 0));
		// The Rx and Tx headings are added on every refresh, whatever the content or enabled
		// state.
		panel.add(DeviceSettingsPanel.createLabel("Tx"),
		          new GridLayoutConstraints(2, 0, 1, 1, 1.0, 0.0,
		                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		                                new Insets(0, 0, 0, 0), 10, 0));
		// The control sits in the first row after the optional columns and uses the same
		// constraint shape as the indicator.
		panel.add(control.getComponent(),
		          new GridLayoutConstraints(5, 0, 1, 0, 1.0, 0.0,
		                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		                                new Insets(0, 0, 0, 0), 0, 0));

		// Add the second row of values.
		final ValueSource2 publisher = new FunctionPublisher(leftValue, rightValue, new CombinedNameOperation(this));

		// The FunctionPublisher and its LabelWidget are built anew on every refresh from
		// leftValue, rightValue and a CombinedNameOperation that holds this updater.
		panel.add(new LabelWidget(publisher).getComponent(),
		          new GridLayoutConstraints(0, 1, 1, 1, 1.0, 0.0,
		                                GridBagConstraints.NORTHWEST,
		                                GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		panel.add(bottomLeft.getComponent(),
		          new GridLayoutConstraints(1, 1, 1, 1, 1.0, 0.0,
		                                GridBagConstraints.NORTHWEST,
		                                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		panel.add(bottomRight.getComponent(),
		          new GridLayoutConstraints(2, 1, 1, 1, 1.0, 0.0,
		                                GridBagConstraints.NORTHWEST,
		                                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// Both borders are applied only when the enabled source is available and the content is
		// editable, after all components are in place; the owner's border is refreshed after the
		// look and feel is applied.
		if (enabledSource.isAvailable())
		{
			if (owner.content.isEditable())
			{
				PortalLookAndFeel.applyLookAndFeel(panel, PortalLookAndFeel.getBorder());
				owner.refreshBorder();
			}
		}
	}
}
