package portal.ui.widgets;

import unnamed.Refreshable3;

/**
 * Shows the bound duration in the field again whenever the bound value changes.
 */
final class ResetListener implements Refreshable3
{
  private final DurationField owner;

  ResetListener( DurationField owner )
  {
    this.owner = owner;
  }

  public final void getSources()
  {
    DurationField.resetFromDependency( this.owner );
  }
}
