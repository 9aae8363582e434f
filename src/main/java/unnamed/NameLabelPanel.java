/*
 * Shows an optional icon, a bold custom name and a plain name on one row, with a disabled-reason
 * label beneath them, all transparent. While the custom name is visible and has text, the plain
 * name is prefixed with a dash, so setCustomName and clearCustomName both re-run updateText. Fonts
 * switch between a compact set and a default set. A disabled reason is bound to its label through
 * a ShowingBinder.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.NameProvider;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class NameLabelPanel extends ManagedPanel
{
	private final JLabel iconLabel = new JLabel();
	int width = Integer.MAX_VALUE;
	private final JLabel customNameLabel = new WidthLimitedLabel(this);
	private final JLabel nameLabel = new JLabel();
	final JLabel disabledLabel = new JLabel();
	private String text;
	private ShowingBinder tooltipHelper;

	public NameLabelPanel()
	{
		super(new FormLayout());
		setForeground(getForeground());

		iconLabel.setName("iconLabel");
		iconLabel.setOpaque(false);
		iconLabel.setVisible(false);
		customNameLabel.setName("customNameLabel");
		customNameLabel.setOpaque(false);
		nameLabel.setName("nameLabel");
		nameLabel.setOpaque(false);
		disabledLabel.setName("disabledLabel");
		disabledLabel.setOpaque(false);

		setOpaque(false);

		// The layout places the icon in column 0 and the two name labels in columns 1 and 2.
		// Column 3 holds a stretching spacer that takes up extra width. Row 1 holds the disabled
		// label, spanning columns 1 to 2 under the names.
		this.add(iconLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, (new Insets(0, 0, 0, 6)), 0, 0));
		this.add(customNameLabel, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, (new Insets(0, 0, 0, 3)), 0, 0));
		this.add(nameLabel, new GridLayoutConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, (new Insets(0, 0, 0, 0)), 0, 0));
		this.add(new SpacerPanel(), new GridConstraints(3, 0, (byte) 0).stretch().build());
		this.add(disabledLabel, new GridLayoutConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, (new Insets(0, 0, 0, 0)), 0, 0));

		// Starts every label with the default, non-compact look-and-feel fonts.
		setCompact(false);

		tooltipHelper = new ShowingBinder();
	}

	public NameLabelPanel(String customName, String nameText)
	{
		this();
		setCustomName(customName);
		setNameText(nameText);
	}

	public final void setDefaultWidth(int defaultWidth)
	{
		width = 235;
	}

	public final void setCustomName(String customName)
	{
		customNameLabel.setVisible(true);
		// A name that StringUtils2.isEmpty treats as empty falls back to
		// NameProvider.DEFAULT_NAME.
		customNameLabel.setText(!StringUtils2.isEmpty(customName) ? customName : NameProvider.DEFAULT_NAME);
		updateText();
	}

	public final void setNameText(String text)
	{
		this.text = text;
		updateText();
	}

	private void updateText()
	{
		// With custom name "Core" showing and text "Port 3", the panel reads "Core" then "- Port
		// 3"; when the custom name is hidden, the dash is dropped.
		if (customNameLabel.getText()!= null && customNameLabel.isVisible())
			nameLabel.setText("- " + text);
		else nameLabel.setText(text);
	}

	public final void clearCustomName()
	{
		customNameLabel.setVisible(false);
		updateText();
	}

	public final void setForeground(Color color)
	{
		// called by the superclass constructor before the labels exist
		if (nameLabel == null)
		{
			return;
		}
		super.setForeground(color);

		nameLabel.setForeground(color);
		disabledLabel.setForeground(color);
		customNameLabel.setForeground(color);
	}

	public final void setCompact(boolean compact)
	{
		if (compact)
		{
			nameLabel.setFont(PortalLookAndFeel.getCompactFont());
			disabledLabel.setFont(PortalLookAndFeel.getCompactFont());
			customNameLabel.setFont(PortalLookAndFeel.getCompactBoldFont());
		}
		else
		{
			nameLabel.setFont(PortalLookAndFeel.getDefaultFont());
			disabledLabel.setFont(PortalLookAndFeel.getDefaultFont());
			customNameLabel.setFont(PortalLookAndFeel.getDefaultFont().deriveFont(Font.BOLD));
		}
	}

	public final void setDisabledReason(ConfigurableValue2 reason)
	{
		// A null reason leaves the label unbound.
		if (reason != null)
		{
			tooltipHelper.bind(reason, disabledLabel, new CounterLabelUpdater(this, reason));
		}
	}
}
