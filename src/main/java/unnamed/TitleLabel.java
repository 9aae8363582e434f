package unnamed;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * The heading of a screen: its text in the bold, larger font that headings use.
 */
public final class TitleLabel extends JLabel {

	public TitleLabel(final String text) {
		super(text);
		final Font font = getFont();
		if (font != null)
			setFont(font.deriveFont(Font.BOLD, font.getSize2D() + 2.0F));
	}
}
