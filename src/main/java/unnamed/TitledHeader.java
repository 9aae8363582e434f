package unnamed;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A header row showing a title label's heading. Several headers may share one title label: each
 * shows its own copy of the heading and follows the label when its text or font changes.
 */
public final class TitledHeader extends JPanel {

	private final JLabel heading = new JLabel();

	public TitledHeader(final TitleLabel title) {
		super(new BorderLayout());
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
		heading.setText(title.getText());
		heading.setFont(title.getFont());
		add(heading, BorderLayout.WEST);
		title.addPropertyChangeListener(new HeadingFollower());
	}

	/** The heading text shown. */
	public final String getText() {
		return heading.getText();
	}

	/**
	 * Copies the title label's text and font into this header's heading.
	 */
	private final class HeadingFollower implements PropertyChangeListener {
		public final void propertyChange(final PropertyChangeEvent event) {
			if ("text".equals(event.getPropertyName()))
				heading.setText((String) event.getNewValue());
			else if ("font".equals(event.getPropertyName()))
				heading.setFont(((JLabel) event.getSource()).getFont());
		}
	}
}
