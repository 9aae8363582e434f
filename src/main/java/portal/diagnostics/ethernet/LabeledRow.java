/*
 * Lays out one port summary row of three labels from an EthernetSources: the AP name in column 0,
 * the description in column 1, which takes the spare width, and the main value in column 2,
 * formatted with SuffixFormat's default. The name label is bold 9-point white text on a darkened
 * cyan fill with a rounded border.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JComponent;

import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.LabelWidget;

import unnamed.FormLayout;
import unnamed.Messages;
import unnamed.RoundedBorder;
import unnamed.SuffixFormat;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

/**
 * Wraps a row's left, middle, and right components inside a panel.
 */

public final class LabeledRow implements ComponentProvider
{
	/**
	 * Organizes all components and their constraints.
	 */
	private ManagedPanel grid;

    /**
     * One Insets instance is passed to all three cells.
     */
    private final static Insets padding = new Insets(2, 2, 2, 2);
    /**
     * Used for both the name label's fill and its border so that the two match.
     */
    private final static Color background = Color.CYAN.darker();
    private final static Color textColor = Color.WHITE;

    public LabeledRow(EthernetSources sources)
    {
        grid = new ManagedPanel(new FormLayout());
		LabelWidget ethernetPort = new LabelWidget(sources.getApPublisher());
        ethernetPort.setFont(new Font(Messages.fontName.format(new String[0]), Font.BOLD, 9));
        ethernetPort.setTextColor(textColor);
        ethernetPort.getComponent().setBackground(background);			// label background
        ethernetPort.getComponent().setOpaque(true);			// show the background
		// Drawn in the same colour as the label fill.
		RoundedBorder roundBorder = new RoundedBorder(1, background);
		ethernetPort.getComponent().setBorder(roundBorder);
        grid.add(ethernetPort.getComponent(), new GridConstraints(0, 0, (byte)0)
                                       .insets(padding).build());
        LabelWidget comments = new LabelWidget(sources.getAuxPublisher());
		grid.add(comments.getComponent(), new GridConstraints(1, 0, (byte)0)
                                       .insets(padding).fillHorizontal().build());
		SuffixFormat countsFormat = SuffixFormat.defaultFormat;
		LabelWidget countsDisplay = new LabelWidget(sources.getMainPublisher(), countsFormat);
		grid.add(countsDisplay.getComponent(), new GridConstraints(2, 0, (byte)0)
                                       .insets(padding).build());
    }

	public final JComponent getComponent()
	{
		return grid;
	}
}
