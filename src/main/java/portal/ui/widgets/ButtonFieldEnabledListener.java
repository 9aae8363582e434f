/*
 * On each refresh, copies the owner's isButtonEnabled result onto its button's enabled state.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class ButtonFieldEnabledListener implements Refreshable3 {
  private ButtonField owner;

  ButtonFieldEnabledListener(ButtonField owner) {
    this.owner = owner;
  }

  public final void getSources() {
    owner.button.setEnabled(owner.isButtonEnabled());
  }
}
