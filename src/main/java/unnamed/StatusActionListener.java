package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The action of a unit's status tile: the unit found is accepted as the one expected, and an
 * expected unit that is missing is cleared, by writing the found unit as the expected one.
 */
final class StatusActionListener implements ActionListener
{
  private final StatusPanel panel;
  private final Scope scope;

  StatusActionListener(StatusPanel panel, Scope scope)
  {
    this.panel = panel;
    this.scope = scope;
  }

  public final void actionPerformed(ActionEvent event)
  {
    if (!panel.stateSource.hasValue())
    {
      return;
    }
    // The found unit is EMPTY when the expected one is missing, so writing it clears the slot.
    panel.expectedSource.matches(panel.stateSource.getValue());
  }
}
