/*
 * On each refresh, shows the owner's title label with the condition's text when the source holds
 * an invalid ConditionSpec. It hides the label when the source is empty or the condition is valid.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ErrorLabelUpdater implements Refreshable3 {
  private ValueSource2 source;
  private ModulePanel owner;

  ErrorLabelUpdater(ModulePanel owner, ValueSource2 source) {
    this.owner = owner;
    this.source = source;
  }

  public final void getSources() {
    if (source.hasValue() && !((ConditionSpec) source.getValue()).isValid()) {
      owner.titleLabel.setText(((ConditionSpec) source.getValue()).getText());
      owner.titleLabel.setVisible(true);
    } else {
      owner.titleLabel.setVisible(false);
    }
  }
}
