/*
 * Picks the card from the model: with no value the no-data card, with true the showUpper card, and
 * with false the no-data tip card.
 */
package unnamed;

/**
 * Refreshable3 action showing the card that matches the state of the model
 *
 */
final class ShowStatusAction implements Refreshable3 {
    
    private CardView state;

    ShowStatusAction(CardView state) {
        this.state = state;
    }

    public void getSources() {
        if (!this.state.model.isPresent()) {
            // CardLayout finds cards by name, so each localized string must match the name the
            // card was added under.
            this.state.cardLayout.show(this.state.cardPanel, Messages.noDataMessage
                    .join(new String[0]));
        } else if (((Boolean) this.state.model.getValue()).booleanValue()) {
            this.state.cardLayout.show(this.state.cardPanel, LocalizedText.showUpper
                    .join(new String[0]));
        } else {
            this.state.cardLayout.show(this.state.cardPanel, Messages.noDataTip.join(new String[0]));
        }
    }

}
