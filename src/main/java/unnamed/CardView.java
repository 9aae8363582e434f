/*
 * Builds a panel of three cards in a CardLayout (an empty panel, a detail label card and an icon
 * label card) and starts on the icon card. The constructor also binds the model to the card panel
 * through a ShowingBinder with a ShowStatusAction on this view. The model, cardPanel and
 * cardLayout fields are package-visible.
 */
package unnamed;

import java.awt.CardLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ManagedPanel;

/** A card panel with a blank card and two label cards, bound to a model.*/
public final class CardView {
	public CardView(final ValueSource2 model, final String detailString, final String iconText) {
		this.model = model;
		// Instance field initializers run before the constructor body, so cardPanel and cardLayout
		// already exist here even though they are declared below.
		new ShowingBinder().bind(model, cardPanel, new ShowStatusAction(this));

		final JComponent detailView = createCard(new JLabel(detailString));
		final JComponent iconView = createCard(new JLabel(iconText, Icons.defaultIcons.icon(),SwingConstants.LEFT));

		cardPanel.setLayout(cardLayout);
		// Each card's key is its joined message text. Any later CardLayout.show call needs the
		// same string, and an unknown key leaves the current card showing.
		cardPanel.add(blankPanel, LocalizedText.showUpper.join(new String[0]));
		cardPanel.add(detailView, Messages.cardDetails.join(new String[0]));
		cardPanel.add(iconView, Messages.cardMessage.join(new String[0]));
		cardLayout.show(cardPanel, Messages.cardMessage.join(new String[0]));
	}

	final ValueSource2 model;

	private final ManagedPanel blankPanel = new ManagedPanel();

	final ManagedPanel cardPanel = new ManagedPanel();

	final CardLayout cardLayout = new CardLayout();

	/** Returns the component to display. */
	public final JComponent getView() {
		return cardPanel;
	}

	/** Returns the view that displays nothing.*/
	public final ManagedPanel getBlankPanel() {
		return blankPanel;
	}

	/**
	 * Each card is a new FormLayout panel with the label at grid position 0,0 and a horizontally
	 * growing spacer at 1,1.
	 */
	private static JComponent createCard(final JLabel label) {
		final ManagedPanel detailPanel = new ManagedPanel(new FormLayout());

		detailPanel.add(label, new GridConstraints(0, 0, (byte) 0).build());
		detailPanel.add(new SpacerPanel(), new GridConstraints(1, 1, (byte) 0).growHorizontal().build());
		return detailPanel;
	}
}
