package unnamed;

/**
 * Shows why the panel is disabled: the reason's text on the disabled label and as its tool tip;
 * the label is hidden while there is no reason.
 */
final class CounterLabelUpdater implements Refreshable3 {

    private final NameLabelPanel owner;

    private final ConfigurableValue2 reason;

    CounterLabelUpdater(NameLabelPanel owner, ConfigurableValue2 reason) {
        this.owner = owner;
        this.reason = reason;
    }

    public final void getSources() {
        Object value = reason.isEditable() ? reason.getValue() : null;
        String text = value == null ? "" : value.toString();
        owner.disabledLabel.setText(text);
        owner.disabledLabel.setToolTipText(value == null ? null : text);
        owner.disabledLabel.setVisible(value != null);
    }
}
